/*
 * Caches a product for download and returns the store's Single, chosen by kind. Kind 0 caches the
 * product as one track and ignores the input; other kinds record the album's primary release track
 * ids as album downloads stamped with the current time, then merge that result with the incoming
 * track list.
 */
package app.sync2

import app.library.queries.ListMergeFunction
import app.library.queries.RealmCache
import com.galraro.data.album.model.Album
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import com.galraro.data.track.model.Track

class ProductTracksFunction(
    val repository: ProductTrackRepository,
    val product: Product,
    val kind: Int
) : io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>> {
    @Suppress("UNCHECKED_CAST") override fun apply(p0: Any) = step(p0) as io.reactivex.SingleSource<Any>
    private fun step(p0: Any): Any {
        return when (kind) {
            0  -> (repository.apiService as RealmCache).cacheTrack(product as Track)

            else -> {
                val album = product as Album
                (repository.apiService as RealmCache).cacheTrackDownloads(
                    album.primaryRelease.id,
                    ProductType.ALBUM.value,
                    album.primaryRelease.trackIds,
                    System.currentTimeMillis()
                )
                    .map(ListMergeFunction(9, p0 as List<Track>))
            }
        }
    }
}
