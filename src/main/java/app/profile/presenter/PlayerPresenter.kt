/*
 * Loads a profile's playlists page by page and hands each result to FeedCallback, which fills
 * items and updates the PlaylistsView. start only builds the first request into pageSource.
 * onResume subscribes to it and onPause disposes the subscription, so a request still pending
 * across a pause is subscribed to again on resume. pageSource stays non-null from its creation
 * until FeedCallback clears it, and fetchPlaylists uses that as its busy flag.
 */
package app.profile.presenter

import android.content.Context
import android.os.Bundle
import app.intent.PlaylistAction
import app.sync2.PlaylistStationDependencies as ProfileAlbumDependencies
import app.helpers.IntegerFunction
import app.lifecycle.Presenter
import app.profile.ui.PlaylistsView
import app.bottomsheet.BottomSheetProductPicker
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import app.helpers.ViewUtils

class PlayerPresenter(
        val facade: ProfileAlbumDependencies)
    : Presenter {

    /**
     * Must be set before start or any other call that reaches requireView, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: PlaylistsView

    var parentView: PlaylistsView? = null

    var pageSource: Single<*>? = null

    var pageSubscription: Disposable? = null


    var profileId: Int = 0

    /**
     * Page numbers start at 1. Only fetchPlaylists(true) advances them, so performAction asks for
     * the same page again.
     */
    var page: Int = 1
    val items = ArrayList<Playlist>()

    override fun start(bundle: Bundle?) {
        if ((bundle != null)) {
            // A bundle without the id key throws. A null bundle leaves pageSource null, so
            // onResume subscribes to nothing.
            if (!bundle.containsKey("profile_ID_key")) {
                throw IllegalStateException("Require ProfileId")
            } else {
                profileId = bundle.getInt("profile_ID_key")

                (requireView() as PlaylistsView).showLoading()

                pageSource = loadPage(profileId)
            }
        }
    }

    fun loadPage(profileId: Int): Single<*> {
        val page = this.page
        val facade = this.facade
        val playlists = facade.playlistRepository.getProfilePlaylists(profileId, page)
        // contentTier is null when there is no user. Both it and 0 go to IntegerFunction for the
        // map step.
        val user: User? = (facade.userRepository as UserRepository).user
        val contentTier = user?.contentTier
        return ViewUtils.applySchedulers(playlists.map(IntegerFunction(0, contentTier)))
    }

    override fun onPause() {
        pageSubscription?.dispose()
    }

    override fun onResume() {
        pageSubscription = subscribeToPages()
    }

    fun subscribeToPages(): Disposable? =
            pageSource?.let {
                ViewUtils.subscribe(
                        it,
                        FeedCallback(this, 0),
                        FeedCallback(this, 1))
            }

    /** Loads the next page of the profile's playlists (the list's load-more), unless a load is running. */
    fun fetchPlaylists(nextPage: Boolean) {
        // Returning while pageSource is set stops a second load-more from running a parallel
        // request or skipping a page number.
        if (pageSource != null) return
        if (nextPage) page++
        pageSource = loadPage(profileId)
        pageSubscription = subscribeToPages()
    }

    fun requireView(): PlaylistsContract = view

    /**
     * The action of the list's error state (the view passes [option] REMOVE_PLAYLIST): the page that
     * failed is asked again, with the loader shown while it loads.
     */
    fun performAction(option: app.model.OptionType) {
        (requireView() as PlaylistsView).showLoading()
        fetchPlaylists(false)
    }

    override fun detach() {}

    fun showPlaylistMenu(playlist: Playlist) {
        val context: Context = (requireView() as PlaylistsView).context
        BottomSheetProductPicker(context, PlaylistAction(playlist, 9)).show()
    }
}
