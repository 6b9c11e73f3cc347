/*
 * Reads all playlist products from the repository and flattens their track ids. It then appends
 * them to the incoming list, which is changed in place and returned as the mapped result.
 */
package app.library.queries

import com.galraro.data.realm.model.ProductType
import app.functional.ThrowingFunction

class PlaylistTracksLoader(
        val repository: RealmCache
) : ThrowingFunction {
    override fun apply(from: Any?): Any? {
        return (from as MutableList<Any?>).let { allTracks ->
            this.repository.getProductsByType(ProductType.PLAYLIST.value)
                    .map(ProductMapper.PER_TRACK_PRODUCT)
                    .map(ListMergeFunction(0, allTracks))
        }
    }
}
