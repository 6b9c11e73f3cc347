/*
 * Handles the outcome of one playlist page request for PublicPlaylistPresenter: kind 0 gets the
 * page's list and any other kind a Throwable. Both paths clear presenter.request, so onLoadMore
 * can move on. Each page is added to items and the whole list is shown again.
 */
package app.tagfilter

import app.helpers.ViewUtils
import com.galraro.data.playlist.model.Playlist
import retrofit2.HttpException

internal class PlaylistPageCallback(
    private val presenter: PublicPlaylistPresenter,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(developer: Any?): Any? {
        when (kind) {
            0 -> {
                val artists = developer as List<Playlist>
                presenter.request = null
                presenter.items.addAll(artists)
                // The flag is true only when the page held ten or more playlists, the step
                // onLoadMore adds to the offset.
                presenter.view.showPlaylists(presenter.items, artists.size >= 10)
            }
            else -> {

                val error = developer as Throwable
                presenter.request = null
                // A 404 means no more results. An empty list shows the empty state; otherwise the
                // loaded playlists stay on screen with the flag set to false.
                if (error is HttpException && error.code() == 404) {
                    presenter.items.let { items ->
                        if (items.isEmpty()) {
                            ViewUtils.hide(presenter.view.binding.playlists, null)
                            ViewUtils.hide(presenter.view.binding.pbLoadingOverlay, null)

                            ViewUtils.show(presenter.view.binding.llEmptyState, null)
                            ViewUtils.hide(presenter.view.binding.error, null)
                        } else {
                            presenter.view.showPlaylists(items, false)
                        }
                    }
                } else {
                    ViewUtils.hide(presenter.view.binding.playlists, null)
                    ViewUtils.hide(presenter.view.binding.pbLoadingOverlay, null)

                    ViewUtils.hide(presenter.view.binding.llEmptyState, null)
                    ViewUtils.show(presenter.view.binding.error, null)
                }
            }
        }
        return Unit
    }
}
