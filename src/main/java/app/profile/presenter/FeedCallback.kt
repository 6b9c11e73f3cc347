/*
 * Handles the result of one playlist page request for PlayerPresenter. Kind 0 gets the page's
 * playlists, adds them to the presenter's list and redraws it. Any other kind gets the error and
 * chooses between the empty state, the end of the list and the error state. Both paths clear
 * pageSource first, and that is what lets fetchPlaylists start the next request.
 */
package app.profile.presenter

import com.galraro.data.playlist.model.Playlist
import app.profile.ui.PlaylistsView
import retrofit2.HttpException
import app.helpers.ViewUtils

class FeedCallback(
        val presenter: PlayerPresenter,
        val kind: Int)
    : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // Rows pile up across pages in presenter.items, and load-more stays on only after
                // a full page: 10 playlists give true, 7 give false.
                val playlists = p1 as List<*>
                presenter.pageSource = null
                val items = presenter.items
                items.addAll(playlists as List<Playlist>)
                (presenter.requireView() as PlaylistsView).showPlaylists(items, playlists.size >= 10)
            }
            else -> {
                val throwable = p1 as Throwable
                presenter.pageSource = null
                // A 404 ends paging. With rows already shown, the list stays and load-more turns
                // off. With no rows, viewAtr is the only view left visible.
                if (throwable is HttpException && throwable.code() == 404) {
                    val items = presenter.items
                    if (items.isEmpty()) {
                        // Nothing loaded at all: show the empty state
                        val rowBinding = (presenter.requireView() as PlaylistsView).binding
                        ViewUtils.hide(rowBinding.txtAlbum, null)
                        ViewUtils.show(rowBinding.viewAtr, null)
                        ViewUtils.hide(rowBinding.txtInformation, null)
                        ViewUtils.hide(rowBinding.txtRelease, null)
                    } else {
                        (presenter.requireView() as PlaylistsView).showPlaylists(items, false)
                    }
                } else {
                    // Any other failure: show the error state
                    val rowBinding = (presenter.requireView() as PlaylistsView).binding
                    ViewUtils.hide(rowBinding.txtAlbum, null)
                    ViewUtils.hide(rowBinding.viewAtr, null)
                    ViewUtils.show(rowBinding.txtInformation, null)
                    ViewUtils.hide(rowBinding.txtRelease, null)
                }
            }
        }
    }
}
