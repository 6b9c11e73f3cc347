/*
 * Builds, by kind, the Single that caches a product's downloads. Kind 0 takes podcast episodes,
 * records their ids as podcast downloads of the product stamped with the current time, and maps
 * the result with the original episode list. Other kinds cache the product as an album and map the
 * result with the given track list. apply casts step's result to a SingleSource, so each branch
 * must return one.
 */
package app.sync2

import app.library.queries.FixedListFunction
import app.library.queries.ListSourceFunction
import app.library.queries.RealmCache
import com.galraro.data.album.model.Album
import com.galraro.data.podcast.model.Episode
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import com.galraro.data.track.model.Track

class ProductTrackListFunction(
    val repository: ProductTrackRepository,
    val product: Product,
    val kind: Int
) : io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>> {
    @Suppress("UNCHECKED_CAST") override fun apply(p0: Any) = step(p0) as io.reactivex.SingleSource<Any>
    private fun step(p0: Any): Any {
        return when (kind) {
            0  -> (p0 as List<Episode>)
                .map { p0x: Episode ->
                    p0x.id
                }
                .let { p1: List<Int> ->
                    ((repository.apiService as RealmCache).cacheTrackDownloads(
                        product.id,
                        ProductType.PODCAST.value,
                        p1,
                        System.currentTimeMillis()
                    ))
                        .map(FixedListFunction(10, p0))
                }

            else -> ((repository.apiService as RealmCache).cacheAlbum(product as Album))
                .map(ListSourceFunction(12, p0 as List<Track>))
        }
    }
}
