package app.interactors

import com.galraro.data.album.model.Album
import com.galraro.data.track.model.Track
import io.reactivex.functions.Function

/**
 * Maps an album's loaded tracks to what the player is started with; [kind] picks the form. Kind 0
 * (a song found in search, DispatchTask kind 22): the album, its tracks and the position of the
 * track [trackId] among them (-1 when it is not there), as SearchCategoryCallback 10 plays them.
 */
class AlbumTrackMapper(
    @JvmField val album: Album,
    @JvmField val trackId: Int,
    @JvmField val kind: Int
) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        0 -> {
            val tracks = value as List<*>
            Triple(album, tracks, tracks.indexOfFirst { (it as Track).id == trackId })
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
