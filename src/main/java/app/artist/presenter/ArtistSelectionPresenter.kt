package app.artist.presenter

import app.artist.ArtistSelectionAction
import app.artist.ArtistSelectionClickAction
import app.artist.SelectableArtistAdapter
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import app.sync2.ArtistHolder
import com.galraro.data.artist.model.response.ArtistProfile
import com.galraro.presentation.artist.view.ArtistSelectionActivity
import android.os.Bundle
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Presenter of the artist selection screen: pages through all artists and
 * through the artists the user has already selected.
 */
class ArtistSelectionPresenter(
    val facade: ArtistHolder
) : Presenter {

    // ---- wiring ----
    lateinit var view: ArtistSelectionActivity
    /**
     * The same activity serves as both view and router.
     */
    lateinit var router: ArtistSelectionActivity

    // ---- list state ----
    val artists = ArrayList<ArtistProfile>()
    /**
     * Ids collected across all selection pages; handed whole to restoreSelection once paging ends.
     */
    val artistIds = ArrayList<Int>()

    // ---- request handles ----
    var artistsSource: Single<out Any>? = null
    var artistsDisposable: Disposable? = null
    var countSource: Single<out Any>? = null
    var countDisposable: Disposable? = null
    var refreshSource: Single<out Any>? = null
    var refreshDisposable: Disposable? = null
    var updateSource: Single<out Any>? = null
    var updateDisposable: Disposable? = null

    // ---- paging / selection state ----
    var page: Int = 1
    val pageSize: Int = 12
    /**
     * Selection paging starts at 1 and steps by bulkSize in the callback.
     */
    var offset: Int = 1
    val bulkSize: Int = 99
    var retryPending: Boolean = false

    /**
     * Nothing is disposed here; onPause already disposes every subscription.
     */
    override fun onDestroy() {}

    /**
     * Shows the loading state and prepares the first page requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        view.showLoading()
        // The save button starts with no selection until the selected ids are restored.
        view.updateSaveButton(emptyList())
        // artistsSource = scheduled getArtists(page, pageSize)
        artistsSource = ViewUtils.applySchedulers(facade.artistSource.getArtists(page, pageSize))
        // countSource   = scheduled getArtistsByIds(offset, bulkSize, userId)
        countSource = ViewUtils.applySchedulers(
            facade.artistSource.getArtistsByIds(offset, bulkSize, facade.userRepository.currentUser?.userId)
        )
    }

    /**
     * Disposes all four subscriptions.
     */
    override fun onPause() {
        // Sources stay set after disposal, so onResume subscribes them again and the request runs
        // anew.
        artistsDisposable?.dispose()
        countDisposable?.dispose()
        refreshDisposable?.dispose()
        updateDisposable?.dispose()
    }

    /**
     * Subscribes to every request that is still pending.
     */
    override fun onResume() {
        // Each non-null source marks a request not yet answered; callbacks set the source to null
        // on completion so it is not re-run.
        artistsDisposable = subscribeArtists()
        countDisposable = countSource?.let {
            ViewUtils.subscribe(it, ArtistSelectionCallback(this, 0), ArtistSelectionCallback(this, 1))
        }
        refreshDisposable = refreshSource?.let {
            // Failure uses caseId 7, which reaches the callback's else branch (follow-refresh
            // failure).
            ViewUtils.subscribe(it, ArtistSelectionCallback(this, 6), ArtistSelectionCallback(this, 7))
        }
        updateDisposable = updateSource?.let {
            ViewUtils.subscribe(it, ArtistSelectionCallback(this, 4), ArtistSelectionCallback(this, 5))
        }
    }

    fun subscribeArtists(): Disposable? =
        artistsSource?.let {
            ViewUtils.subscribe(it, ArtistSelectionCallback(this, 2), ArtistSelectionCallback(this, 3))
        }


    /** The artist ids chosen in the grid; the adapter keeps the selection. */
    val selectedArtists: ArrayList<Int>
        get() = (view.binding.artistsList.adapter as SelectableArtistAdapter).selectedIds

    /** The selection changed: Save is offered only while it differs from the followed artists. */
    fun onArtistClicked(artist: ArtistProfile) = view.updateSaveButton(artistIds)

    /** The grid's footer asks for the next page of artists. */
    fun onShowAllClicked() = ArtistSelectionAction(view, 1).invoke()

    /** Follows the newly selected artists and unfollows the deselected ones. */
    fun save() = ArtistSelectionClickAction(view, null, 1).invokeSuspend(Unit)

    /** Leaves the screen without changing what the user follows. */
    fun skip() = router.finish()
}
