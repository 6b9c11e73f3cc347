/*
 * Converts a product or a product list into track id lists, a count, or the unchanged products,
 * with kind picking the branch. Instances hold no state besides kind, so the companion's one
 * shared instance per kind can serve every caller. Lists come out in the products' order, and the
 * compact kinds drop repeated ids, keeping each first occurrence.
 */
package app.library.queries

import com.galraro.data.realm.model.roProduct
import app.functional.ThrowingFunction

class ProductMapper(val kind: Int) : ThrowingFunction {

    override fun apply(from: Any?): Any? {
        return when (kind) {
            0 -> { // PER_USER_PLAYLIST
                (from as roProduct)
                        .let { playlist -> playlist.trackProductIds.toMutableList() }
            }
            1 -> { // PER_USER_PLAYLISTS
                (from as List<roProduct>)
                        .map { playlist -> playlist.trackProductIds }
                        .let { ids -> ids.flatten() }
            }
            2 -> { // PER_TRACK_PRODUCT
                (from as List<roProduct>)
                        .map { playlist -> playlist.trackProductIds }
                        .let { ids -> ids.flatten() }
            }
            3 -> { // PER_TRACK_PRODUCT_HISTORY
                (from as List<roProduct>)
                        .map { playlist -> playlist.trackProductIds }
                        .let { ids -> ids.flatten() }
            }
            4 -> { // PER_TRACK_PRODUCT_HISTORY_COMPACT
                (from as List<Any?>)
                        .let { products -> products.toSet() }
                        .let { products -> products.toList() }
            }
            5 -> { // PER_TRACK_PRODUCT_HISTORY_COUNT
                (from as List<Any?>)
                        .size
            }
            6 -> { // PER_TRACK_PRODUCT_COMPACT
                (from as List<roProduct>)
                        .map { playlist -> playlist.trackProductIds }
                        .let { ids -> ids.flatten() }
                        .let { products -> products.toSet() }
                        .let { products -> products.toList() }
            }
            8 -> { // PRODUCTS
                (from as List<roProduct>)
            }
            else -> { // DISTINCT_PLAYLIST_TRACKS
                (from as List<roProduct>)
                        .map { playlist -> playlist.trackProductIds }
                        .let { ids -> ids.flatten() }
                        .let { products -> products.toSet() }
                        .let { products -> products.toList() }
            }
        }
    }


    companion object {
        @JvmField
        val PER_USER_PLAYLIST = ProductMapper(0)
        @JvmField
        val PER_USER_PLAYLISTS = ProductMapper(1)
        @JvmField
        val PER_TRACK_PRODUCT = ProductMapper(2)
        @JvmField
        val PER_TRACK_PRODUCT_HISTORY = ProductMapper(3)
        @JvmField
        val PER_TRACK_PRODUCT_HISTORY_COMPACT = ProductMapper(4)
        @JvmField
        val PER_TRACK_PRODUCT_HISTORY_COUNT = ProductMapper(5)
        @JvmField
        val PER_TRACK_PRODUCT_COMPACT = ProductMapper(6)
        @JvmField
        val DISTINCT_PLAYLIST_TRACKS = ProductMapper(7)
        /** The products as read, unchanged (DispatchAdapter kind 9, which no screen in this tree builds). */
        @JvmField
        val PRODUCTS = ProductMapper(8)

    }

}
