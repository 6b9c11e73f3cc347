/*
 * Handles a tapped playlist based on kind. Kind 0 opens PlaylistActivity with the playlist as an
 * extra. Every other kind shows the presenter's playlist menu. Kind 0 needs presenter.parentView
 * to be set first, or the !! throws.
 */
package app.profile.ui

import app.helpers.startActivity
import app.intent.PlaylistAction
import com.galraro.data.playlist.model.Playlist
import com.galraro.presentation.playlist.view.PlaylistActivity

class PlaylistClickHandler(
    private val view: PlaylistsView,
    private val kind: Int
) : (Playlist) -> Unit {
    override fun invoke(p1: Playlist) {
        val it = p1 as Playlist
        when (kind) {
        0 -> it.run {
            view.presenter.parentView!!.context.startActivity(PlaylistActivity::class) {
                putExtra(PlaylistAction.KEY_DATA, it)
            }
        }
        1 -> view.presenter.showPlaylistMenu(it)
        else -> view.presenter.showPlaylistMenu(it)
    }
        return Unit
    }
}
