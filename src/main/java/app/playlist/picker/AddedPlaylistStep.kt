package app.playlist.picker

import com.galraro.data.playlist.model.Playlist
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * The add-to-playlist sheet's request steps; [kind] 7: the tracks were added and the returned
 * playlist is being cached (PlaylistActions 0 hands on the cache request), so the step continues
 * with that request, whose value is the playlist AddToPlaylistCallback 2 shows.
 */
class AddedPlaylistStep(val presenter: AddToPlaylistSheetPresenter, val kind: Int) : Function<Any, SingleSource<Playlist>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): SingleSource<Playlist> = when (kind) {
        7 -> value as Single<Playlist>
        else -> throw IllegalArgumentException(kind.toString())
    }
}
