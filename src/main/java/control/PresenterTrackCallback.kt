package control

import app.playlist.picker.PlaylistPresenter
import com.galraro.data.playlist.model.PlaylistTrack
import com.galraro.data.track.model.Track

/**
 * The playlist sheet's album-removal step (kind 10, the only one built): PlaylistDialog fetches the
 * tracks of the albums taken out of an album playlist, and the playlist entries holding those
 * tracks are removed through the presenter, whose removal callbacks (PlaylistActionHandler 0 and
 * 1) clear the pending removals and close the sheet.
 */
class PresenterTrackCallback(
    val kind: Int,
    val presenter: PlaylistPresenter,
    val playlistTracks: List<PlaylistTrack>
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val trackIds = (p1 as List<Track>).map { it.id }.toSet()
                val entries = playlistTracks.filter { it.trackId in trackIds }
                presenter.removeTracks(entries.map { it.id }, entries.map { it.trackId })
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}
