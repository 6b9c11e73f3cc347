package app.repository

import com.galraro.data.album.model.Album
import io.reactivex.functions.Function

/**
 * DispatchTask's step that pairs what was read by id with the [tracks] that go with it; [kind] 18: a downloaded
 * album read from the local store, as the product list's album playback takes it (album, tracks); 25: a track's
 * details, paired the same way.
 */
class TrackMerger(private val kind: Int, private val tracks: List<*>) : Function<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        18 -> Pair(value as Album, tracks)
        25 -> Pair(value, tracks)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
