package app.artist

import android.view.View
import app.artist.presenter.ArtistSelectionCallback as ArtistSelectionCallbacks
import app.helpers.ViewUtils
import com.galraro.presentation.artist.view.ArtistSelectionActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Handles two clicks on the artist-selection screen. Case 0 restarts the artist list from page 1.
 * Any other case saves the selection by following newly picked artists and unfollowing deselected
 * ones. invoke builds a fresh instance with the same case and runs invokeSuspend directly.
 */
class ArtistSelectionClickAction(
    val activity: ArtistSelectionActivity,
    completion: Continuation<Unit>?,
    val caseIndex: Int
) : Function3<CoroutineScope, View, Continuation<Unit>, Any?> {
    override fun invoke(p1: CoroutineScope, p2: View, p3: Continuation<Unit>): Any? = when (caseIndex) {
            0 -> ArtistSelectionClickAction(activity, p3, 0)
            else -> ArtistSelectionClickAction(activity, p3, 1) }.invokeSuspend(Unit)

    fun invokeSuspend(result: Any?): Any? {
        val self =  activity
        when (caseIndex) {
            0 -> {
                val presenter =  self.presenter
                presenter.view.showLoading()
                // The list is cleared and the page reset before the old request is disposed and a
                // new first page is requested with the same pageSize.
                presenter.artists.clear()
                presenter.page = 1
                presenter.artistsDisposable?.dispose()
                presenter.artistsSource = ViewUtils.applySchedulers(presenter.facade.artistSource.getArtists(presenter.page, presenter.pageSize))
                presenter.artistsDisposable = presenter.subscribeArtists()
            }
            else -> {
                val adapter =  self.binding.artistsList.adapter as SelectableArtistAdapter
                val presenter =  self.presenter
                val selectedIds =  adapter.selectedIds
                // follow the newly selected artists
                val selectedArtistsToFollow = selectedIds.filterNot { id-> presenter.artistIds.contains(id) }
                // A non-null refreshSource blocks another follow request. This method sets that
                // field but never clears it, so repeated clicks start no second follow here.
                if (presenter.refreshSource == null && selectedArtistsToFollow.isNotEmpty()) {
                    val followSource = ViewUtils.applySchedulers(presenter.facade.artistSource.followArtists(selectedArtistsToFollow))
                    presenter.refreshSource = followSource
                    presenter.refreshDisposable = ViewUtils.subscribe(followSource,
                        ArtistSelectionCallbacks(presenter, 6), ArtistSelectionCallbacks(presenter, 7))
                }
                // unfollow the artists that were deselected
                val artistsToUnfollow = presenter.artistIds.filterNot { id-> selectedIds.contains(id) }
                // updateSource guards unfollow requests in the same way that refreshSource guards
                // follows. Both requests may run at the same time.
                if (presenter.updateSource == null && artistsToUnfollow.isNotEmpty()) {
                    val unfollowSource = ViewUtils.applySchedulers(presenter.facade.artistSource.unfollowArtists(artistsToUnfollow))
                    presenter.updateSource = unfollowSource
                    presenter.updateDisposable = ViewUtils.subscribe(unfollowSource,
                        ArtistSelectionCallbacks(presenter, 4), ArtistSelectionCallbacks(presenter, 5))
                }
            }
        }
        return Unit
    }
}
