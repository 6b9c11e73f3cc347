package lambdas

import app.sync2.OfflineSyncHelper
import com.galraro.data.album.model.Album
import com.galraro.data.track.model.Track
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * R8-merged step of an offline-library request for the product [id]; [kind] picks it. Kind 17 (an
 * album tapped in the downloads) pairs the stored album with its downloaded tracks.
 */
class FacadeIdFunction(private val facade: OfflineSyncHelper, private val id: Int, private val kind: Int) :
    Function<Any?, SingleSource<*>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): SingleSource<*> = when (kind) {
        17 -> facade.productRepository.getAlbumById(id).map { album: Album -> Pair(album, input as List<Track>) }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
