package app.sync2

import app.library.queries.RealmCache
import com.galraro.data.realm.model.roProduct

/**
 * Steps (flatMap) of the product sheet's download and remove-download chains over its
 * [ProductTrackRepository]: kinds 1 (album) and 0 (playlist) load an offline product's stored
 * tracks; 2 (station), 3 (playlist) and 4 (album) take the product out of the downloads and emit
 * the tracks no other downloaded product holds; 5, 6 and 9 pass the tracks on once the download
 * limit allows that many more; 7 and 8 store the downloaded episodes and chapters.
 */
class TrackCountMapper(@JvmField val owner: ProductTrackRepository, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): io.reactivex.SingleSource<Any> = step(o) as io.reactivex.SingleSource<Any>

    @Suppress("UNCHECKED_CAST")
    private fun step(o: Any): io.reactivex.Single<*> {
        val store = owner.apiService as RealmCache
        return when (kind) {
            0, 1 -> store.getTracksByIds((o as roProduct).trackProductIds)
            2, 3, 4 -> {
                val (product, products) = o as Pair<roProduct, List<roProduct>>
                // A track another downloaded product also holds stays downloaded.
                val removed = exclusiveTrackIds(product, products)
                store.deleteProduct(product.productId, product.productType).flatMap { store.getTracksByIds(removed) }
            }
            5, 6, 9 -> {
                val tracks = o as List<*>
                owner.observeDownloadLimit(tracks.size).map { tracks }
            }
            7 -> {
                val episodes = o as List<*>
                store.cacheEpisodes(episodes).map { episodes }
            }
            8 -> {
                val chapters = o as List<*>
                store.cacheAudiobookChapters(chapters).map { chapters }
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
