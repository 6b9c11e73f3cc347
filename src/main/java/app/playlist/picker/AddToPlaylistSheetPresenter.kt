package app.playlist.picker

import android.os.Bundle
import app.galsalin.AppConfig
import app.bottomsheet.AddToPlaylistSheet
import app.util.ContentTierFilter
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import app.playlist.picker.AddedPlaylistStep as ActionLambda
import app.sync2.AddToPlaylistFacade
import com.galraro.data.playlist.PlaylistActions
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.data.user.UserRepository
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class AddToPlaylistSheetPresenter(
    val facade: AddToPlaylistFacade,
    config: AppConfig
) : Presenter {
    var tracksObservable: Single<List<Playlist>>? = null
    var tracksDisposable: Disposable? = null

    var playlistObservable: Single<Playlist>? = null
    var playlistDisposable: Disposable? = null

    var collageDisposable: Disposable? = null

    var video = false

    var playlist: Playlist? = null
    var showCollage = false
    var trackIds = emptyList<Int>()

    lateinit var view: AddToPlaylistSheet
    var secondaryView: AddToPlaylistSheet? = null

    /** The sheet in its image picker role, as it hands itself in: the same field as [secondaryView]. */
    var imagePickerView: AddToPlaylistSheet?
        get() = secondaryView
        set(value) {
            secondaryView = value
        }

    var page = 1
    val items = mutableListOf<Playlist>()

    /**
     * The null check on playlistObservable stops a second add request from starting while one is
     * in flight.
     */
    fun addToPlaylist(playlistId: Int, page: Int) {
        if (playlistObservable == null) {
            // A page value below 4 turns the collage on. Nothing here turns it off again.
            if (page < 4) {
                showCollage = true
            }

            val repository = facade.playlistRepository
            val rsc = repository.playlistApi.addTracks(playlistId, trackIds)
                .map(PlaylistActions(repository, 0))
                .flatMap(ActionLambda(this, 7))

            playlistObservable = ViewUtils.applySchedulers(rsc)
            playlistDisposable = ViewUtils.subscribe(
                playlistObservable!!,
                AddToPlaylistCallback(this, 2),
                AddToPlaylistCallback(this, 3)
            )
        }
    }

    override fun onPause() {}

    override fun onResume() {}

    /**
     * With no saved state, nothing is loaded here. Otherwise the track ids and the video flag come
     * back first, because buildTracksObservable reads video.
     */
    override fun restoreState(savedState: Bundle?) {
        if (savedState != null) {
            trackIds = savedState.getIntArray("track_ids")?.toList() ?: emptyList()
            video = savedState.getBoolean("is_video", false)

            view.showEmptyState()
            // This reloads the page held in the page field. Only page 1 is set in this file.
            tracksObservable = buildTracksObservable(page)
            tracksDisposable = subscribeTracks()
        }
    }

    fun buildTracksObservable(page: Int): Single<List<Playlist>> {
        val type = if (video) TrackRequestType.VIDEO else TrackRequestType.AUDIO
        return ViewUtils.applySchedulers(
            facade.playlistRepository.fetchPlaylists(page, 6, type)
                .map(ContentTierFilter(0, (facade.userRepository as UserRepository).currentUser?.contentTier))
        ) as Single<List<Playlist>>
    }

    /**
     * Returns null when no page request has been built.
     */
    fun subscribeTracks(): Disposable? = tracksObservable?.let {
        ViewUtils.subscribe(it, AddToPlaylistCallback(this, 0), AddToPlaylistCallback(this, 1))
    }

    /** A tapped playlist gets the tracks; one of fewer than four tracks has its collage redone. */
    fun clickPlaylist(playlist: Playlist) = addToPlaylist(playlist.id, playlist.playlistTrackCount)

    /**
     * The "new playlist" button: the create-playlist dialog takes the sheet's tracks (as the product
     * sheet's add-to-playlist option opens it) and this sheet closes.
     */
    fun clickNewPlaylist() {
        app.bottomsheet.AddToPlaylistDialog(view.context, trackIds = trackIds, preferVideo = video).show()
        view.dismiss()
    }

    /**
     * The sheet's continue button (hidden for sub-profiles): the create-playlist dialog opens for the
     * sheet's tracks, as the sheet's own click handler builds it (RouterSyncSuspend 0): the sheet's
     * showDialog flag opens it in its create form, and the playlist it makes gets the tracks through
     * the sheet (UiActionHandler 13 adds them and shows the new playlist).
     */
    fun clickContinue() {
        val sheet = view
        app.bottomsheet.AddToPlaylistDialog(
            sheet.context, trackIds, null, null, sheet.showDialog, sheet.isVideo, null,
            app.feed.receivers.UiActionHandler(sheet, 13), null
        ).show()
    }

    /** The next six playlists (the offset moves by the page size), unless a page is still loading. */
    fun clickLoadMore() {
        if (tracksObservable == null) {
            page += 6
            tracksObservable = buildTracksObservable(page)
            tracksDisposable = subscribeTracks()
        }
    }

    /**
     * Clears all three subscriptions, so no callback can touch the view after it is torn down.
     */
    fun dispose() {
        playlistDisposable?.dispose()
        tracksDisposable?.dispose()
        collageDisposable?.dispose()
    }
}
