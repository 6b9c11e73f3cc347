package calls

import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.realm.model.roProduct
import com.galraro.data.track.model.Track
import io.reactivex.functions.Consumer

/**
 * A step run with the stored songs once they are read; [kind] picks the branch. Kind 21 (a
 * playlist taken off the device, PlaylistCountUpdater kind 1): the tracks of the playlist's
 * product [value] that are not among the songs lose their downloaded files to the cache, as other
 * removed downloads do, so the songs kept on the device stay downloaded.
 */
class ProductCall(private val kind: Int, private val value: Any?, private val owner: Any?) : Consumer<Any> {

    override fun accept(input: Any) {
        when (kind) {
            21 -> {
                val songIds = (input as List<*>).map { (it as Track).id }
                val mediaCache = (owner as PlaylistRepository).preferences
                for (trackId in (value as roProduct).trackProductIds) {
                    if (trackId !in songIds) mediaCache.promoteMediaToCache(trackId)
                }
                mediaCache.flush()
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
