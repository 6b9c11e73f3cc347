/*
 * Maps values in an Rx chain by kind, and both branches return a Single for a flattening operator.
 * Kind 0 loads products for (productId, value) pairs and orders them with
 * OfflineSyncHelper.zipProductsWithDurations. Any other kind loads the audio tracks of an album's
 * primary release and pairs them with the album.
 */
package app.sync2

import com.galraro.data.album.model.Album
import com.galraro.data.track.model.request.TrackRequestType

class LibraryAlbumMapper(val owner: ProductFacade, val kind: Int) : io.reactivex.functions.Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                val addDateList = t as List<Pair<Int, Long>>
                val productIds = addDateList.map { it.first }
                owner.productRepository.getProducts(productIds).map { products ->
                    OfflineSyncHelper.zipProductsWithDurations(products, addDateList, null)
                }
            }
            else -> {
                val album = t as Album
                val singleStream = owner.albumService.getTracks(album.primaryRelease.id, TrackRequestType.AUDIO)
                singleStream.map { Pair(album, it) }
            }
        }
    }
}
