/*
 * Runs a playlist screen: it restores or fetches the playlist, loads its tracks page by page into
 * `tracks`, and handles the header and row actions (favourite, public, offline download, edit,
 * play, remove, move). Each request is kept in a field while it is in flight, and a non-null field
 * blocks a second request of the same kind. onPause disposes the subscriptions but keeps the
 * request fields, so onResume can subscribe to them again. `offset` and `tracksLoad` together
 * decide where the next page starts and whether one is already loading. `view` and `router` must
 * be assigned before any method that touches them is called, and restoreState is expected to run
 * before onResume.
 */
package app.playlist

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.ConcatAdapter
import com.galraro.R
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.ProductDownloadState
import com.galraro.data.realm.model.ProductType
import com.galraro.data.track.model.Track
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.rewardoffline.view.RewardOfflineActivity
import app.galsalin.AppConfig
import ads.DialogHolder as LoadingDialog
import app.sync2.TrackCacher as PlaylistFacade
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import app.playback.startPlayback as playTracks
import app.lifecycle.Presenter
import app.ui.list.ProductHeaderAdapter
import app.util.Dimens.pixelSize
import app.tracklist.TrackListAdapter
import app.tracklist.TrackListAdapter2
import app.helpers.applySchedulers
import util.applyTierLock
import util.isNullOrEmptyList
import app.helpers.loadBlurredBackground as loadBackground
import app.helpers.localizedText as localize
import app.helpers.localise
import app.helpers.startActivity
import app.helpers.sendLocalBroadcast
import app.helpers.showAlert
import app.helpers.subscribeBy
import app.helpers.subscribeBy as subscribeFor
import util.subscribeOnSuccess
import app.helpers.putExtras as withExtra
import androidx.core.content.ContextCompat
import app.bottomsheet.StoryShareDialog
import app.helpers.alert
import app.playlist2.PlaylistActionLambda
import g8.isWifiConnected
import g8.getTracksByProduct
import app.presentation.intents.IntentConfigurator

class PlaylistPresenter(
  val libraryStore: AnalyticsTracker,
  val playlistFacade: PlaylistFacade,
  val config: AppConfig
) : Presenter {

  /**
   * Only read in onResume: success refreshes the sync state with the current `downloading` flag,
   * and failure clears that flag.
   */
  var userSubscription: Single<*>? = null
  var subscriptionDisposable: Disposable? = null
  /**
   * Cleared by both move callbacks at the end of a track move.
   */
  var offlineRequest: Single<*>? = null
  var removeTrackRequest: Single<*>? = null
  var downloadRequest: Single<*>? = null
  var playlist: Playlist? = null
  /**
   * Index the moved track returns to if the move fails; onMoveError reads it together with
   * pendingTrackId.
   */
  var pendingId: Int? = null
  var pendingTrackId: Int? = null
  var removedTrack: Track? = null
  var removedIndex: Int? = null
  /**
   * Optimistic favourite state: it flips before the server answers and reverts to the earlier
   * value on failure.
   */
  var starred: Boolean = false
  /**
   * Set when the download chain succeeds, or from syncOfflineTracks' result; updateSyncState
   * branches on it.
   */
  var downloading: Boolean = false
  var dirty: Boolean = false
  var autoPlay: Boolean = false
  /**
   * Set by onPlaylistUpdated; saveCover uploads or removes the cover only while it is true.
   */
  var tracksChanged: Boolean = false
  var editRequested: Boolean = false
  var offlineRequested: Boolean = false
  /**
   * Selects the page size in getPageSize: 99 when true, 15 otherwise.
   */
  var largePage: Boolean = false
  var selectedTrackId: Int? = null
  var offlineMode: Boolean = false
  var coverImage: ByteArray? = null
  var coverFileName: String? = null
  var coverMimeType: String? = null
  /**
   * `view` and `router` are both the activity. They are lateinit, so any call that reaches them
   * before assignment throws.
   */
  lateinit var view: PlaylistActivity
  lateinit var router: PlaylistActivity
  /**
   * Built by restoreState when only an id was saved; it is subscribed to in onResume.
   */
  var playlistLoad: Single<Playlist>? = null
  var headerDisposable: Disposable? = null
  /**
   * Non-null while a page request is in flight. loadNextPage refuses to start another while it is
   * set.
   */
  var tracksLoad: Single<out List<Track>>? = null
  var tracksDisposable: Disposable? = null
  var offlineStatusRequest: Single<*>? = null
  var offlineStatusDisposable: Disposable? = null
  var tracksRefreshRequest: Single<*>? = null
  var refreshDisposable: Disposable? = null
  var favoriteRequest: Single<*>? = null
  var favoriteDisposable: Disposable? = null
  var publicRequest: Single<*>? = null
  var publicDisposable: Disposable? = null
  var trackDisposable: Disposable? = null
  /**
   * One-based start of the next page. It moves forward by the page size when a request is issued,
   * not when it finishes; for example, 1 becomes 16 after a 15-track request.
   */
  var offset = 1
  var tracks: MutableList<Track> = mutableListOf()

  /**
   * With a playlist, it stores it and updates the details text. Without one, it refetches the
   * current playlist. In both cases it records whether the cover tracks changed and reloads the
   * track list from the first page.
   */
  fun onPlaylistUpdated(
    oldProductIds: List<Int> = emptyList(),
    newProductIds: List<Int> = emptyList(),
    playlist: Playlist? = null,
    description: String? = null
  ) {
    if (playlist != null) {
      this.playlist = playlist
      view.setPlaylistDetails(description, playlist.isVideo, playlist.playlistTrackCount, playlist.duration)
    } else {
      // Refetches without forcing a refresh and applies the user's content tier before binding, as
      // restoreState does.
      this.playlist?.let { current ->
        val contentTier = playlistFacade.userStore.currentUser?.contentTier
        playlistFacade.playlists.getPlaylist(current.id, false)
          .map { it.applyTierLock(contentTier) }
          .applySchedulers()
          .subscribeOnSuccess {
            this.playlist = it
            view.bindPlaylist(it)
          }
      }
    }
    // Only the first four ids are compared, the same number of images updateCollage tiles. For
    // example, [1,2,3,4,5] against [1,2,3,4,9] gives false.
    tracksChanged = oldProductIds.take(4) != newProductIds.take(4)
    reset()
  }

  override fun onStart() {
  }

  /**
   * Looks up the stored product for this playlist. On error it passes null, so the view still
   * receives the offlineRequested flag.
   */
  fun loadPlaylistState() {
    playlist?.let { playlist ->
      trackDisposable = playlistFacade.catalog.getTracksByProduct(playlist.id, ProductType.PLAYLIST.value)
        .applySchedulers()
        .subscribeFor(
          {
            view.setPlaylistState(it.trackProductIds, offlineRequested)
          },
          {
            view.setPlaylistState(null, offlineRequested)
          }
        )
    }
  }

  override fun restoreState(bundle: Bundle?) {
    bundle?.let { savedState ->
      val id = savedState.getInt("playlist_id")
      val forceRefresh = savedState.getBoolean("force_refresh", false)

      // On SDK levels from UPSIDE_DOWN_CAKE up, the class-typed getParcelable overload is used;
      // older levels use the untyped one.
      playlist = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        savedState.getParcelable("playlist", Playlist::class.java)
      } else {
        savedState.getParcelable<Playlist>("playlist")
      }
      autoPlay = savedState.getBoolean("auto_play")

      if (playlist != null) {
        updateHeaderState()
        view.bindPlaylist(playlist!!)
        // Only stored here. onResume subscribes to it, and its success recomputes the download
        // control.
        offlineStatusRequest = playlistFacade.userStore.fetchCurrentUser().applySchedulers()

        // A parcelled playlist that is tier-locked opens the locked-content path at once when tier
        // locking is on.
        if (config.tierLockEnabled && playlist!!.isTierLocked) {
          view.openContentOrDialog(true)
        }
      } else if (id != 0) {
        val contentTier = playlistFacade.userStore.currentUser?.contentTier
        // Deferred until onResume. doOnSuccess caches the playlist before the scheduler switch, so
        // `playlist` is set by the time the success callback binds it.
        playlistLoad = playlistFacade.playlists.getPlaylist(id, forceRefresh)
          .map { it.applyTierLock(contentTier) }
          .doOnSuccess { playlist = it }
          .applySchedulers()
      } else {
        // With neither a playlist nor an id, the screen shows an alert and then finishes.
        view.showAlert { view.finish() }
      }
    }
  }

  fun getPageSize(): Int {
    return when (largePage) {
      true -> 99
      else -> 15
    }
  }

  /**
   * Rebuilds the cover from up to four track images, or falls back to placeholders when no track
   * has an image. Either way it broadcasts the new cover URL for the playlist id.
   */
  fun updateCollage() {
    val currentTracks = tracks
    val trackImagesList = currentTracks.mapNotNull { it.image }
    val availableTrackImages = trackImagesList.take(4)

    if (playlist != null) {
      val info = availableTrackImages.firstOrNull()

      if (info != null) {
        // Thumbor filter that tiles up to four track images into a single cover
        var collageUrl = "distributed_collage(grid,"

        availableTrackImages.forEachIndexed { i, imageUrl ->
          if (i != 0) {
            collageUrl += "%7C"
          }
          collageUrl += imageUrl.removePrefix("https://")
        }

        collageUrl += ")"

        val filtersList = listOf(collageUrl)
        // One size serves both the prefetch callback and the header image.
        val defaultCollageImage = pixelSize(2131165401, view)
        var thumborUrl = ""

        view.isTrackEdited = true

        val collageBuilder = view.imageManager
        collageBuilder.bindContext(view.applicationContext)
        collageBuilder.setUrl(info)
        collageBuilder.setSize(defaultCollageImage, filters = filtersList.toTypedArray())
        // The URL is read after setSize so that it carries the collage filter. A null URL throws
        // here, before any broadcast.
        thumborUrl = collageBuilder.url ?: throw NullPointerException("Please call load() method first")
        collageBuilder.prefetch(callback = { view.onCollagePrefetched(defaultCollageImage, thumborUrl) })

        // Local broadcast carrying the playlist id and the new cover URL, for receivers of this
        // action.
        val intent = Intent("android.intent.action.PLAYLIST_UPDATE_ACTION")
        intent.withExtra("playlist_update_id" to view.playlistId)
        intent.withExtra("playlist_update_updated_cover" to thumborUrl)
        view.sendLocalBroadcast(intent)

        val appBar = view.binding.appBar
        val backgroundBuilder = view.imageManager
        backgroundBuilder.bindActivity(view)
        appBar.loadBackground(backgroundBuilder, thumborUrl) { view.onHeaderBackgroundLoaded() }

        val headerBuilder = view.imageManager
        headerBuilder.bindActivity(view)
        headerBuilder.setUrl(thumborUrl)
        headerBuilder.setSize(defaultCollageImage)
        headerBuilder.loadWithDefaults(
          view.binding.headerImage,
          viewCallback = {
            view.isLoaded = true
          }
        )
      } else {
        // No track image: the stored cover upload data is cleared, and an empty cover URL is
        // broadcast.
        coverImage = null
        coverFileName = null
        coverMimeType = null

        val intent = Intent("android.intent.action.PLAYLIST_UPDATE_ACTION")
        intent.withExtra("playlist_update_id" to view.playlistId)
        intent.withExtra("playlist_update_updated_cover" to "")
        view.sendLocalBroadcast(intent)

        view.binding.headerImage.setImageResource(R.drawable.face_art_placeholder)
        view.binding.headerImage.setBackgroundResource(R.drawable.default_art_circle_place_holder)
        view.isLoaded = false
        // Tints the placeholder white and sets a flat app-bar colour, in place of the blurred
        // background used in the image branch.
        view.binding.headerImage.setColorFilter(
          ContextCompat.getColor(view, R.color.white),
          PorterDuff.Mode.SRC_ATOP
        )
        view.binding.appBar.setBackgroundResource(R.color.gray_opaque)
      }
    }
  }

  /**
   * The first check hides the download control when sync is not allowed, the playlist is a video,
   * or downloads are off. Otherwise, and only when the token lacks the sync right, it shows the
   * re-download state. When the token has the right, neither block touches the control.
   */
  fun updateHeaderState() {
    val settings = playlistFacade.userStore.currentSettings()
    val syncAllowed = settings?.allowSync ?: false
    val currentPlaylist = playlist
    if (!(syncAllowed && (currentPlaylist == null || !currentPlaylist.isVideo) && config.downloadEnabled)) {
      // Assumes the list adapter is a ConcatAdapter with the product header first; the casts throw
      // otherwise.
      val header = (view.binding.recyclerView.adapter as ConcatAdapter).adapters[0] as ProductHeaderAdapter
      header.downloadState = ProductDownloadState.HIDDEN
      header.notifyItemChanged(0)
    }

    val token = playlistFacade.session.getToken()
    // This check runs after the one above. Without the catalogue sync right, a control that is
    // still shown is set to RE_DOWNLOAD_READY.
    if (token?.hasCatalogueSyncRight != true && syncAllowed && (currentPlaylist == null || !currentPlaylist.isVideo) && config.downloadEnabled) {
      val header = (view.binding.recyclerView.adapter as ConcatAdapter).adapters[0] as ProductHeaderAdapter
      header.downloadState = ProductDownloadState.RE_DOWNLOAD_READY
      header.notifyItemChanged(0)
    }
  }

  /**
   * Starts one page request and stores it in tracksLoad. Its success appends to `tracks` and
   * rebinds the whole list.
   */
  fun loadNextPage() {
    val playlist2 = playlist
    if (playlist2 != null && tracksLoad == null) {
      val id = playlist2.id
      val offset = this.offset
      val size = getPageSize()
      // Offline: all ids come from the stored product and are resolved locally, so offset and size
      // play no part, although offset still advances.
      val observable = when (playlistFacade.isOffline) {
        true -> playlistFacade.catalog.getTracksByProduct(id, ProductType.PLAYLIST.value)
          .map { product -> product.trackProductIds }
          .flatMap { playlistFacade.getTracksByIds(it) }
        false -> playlistFacade.playlists.getPlaylistTracks(id, offset, size)
      }

      // Every loaded page goes through markTracks before it is appended.
      val request = observable.map { playlistFacade.markTracks(it) }
        .applySchedulers()
      tracksLoad = request
      tracksDisposable = request.subscribeFor(
        {
          tracksLoad = null
          tracks.addAll(it)
          view.bindTracks(tracks)
        },
        {
          tracksLoad = null
          view.showPlaylistTracksError()
        }
      )
      // Advancing now, not in the callback, means an aborted request must roll the offset back, as
      // onPlayAllClicked and onTrackClicked do.
      this.offset += getPageSize()
    }
  }

  fun onEditClicked() {
    // Editing needs content tier 2 or higher when tier locking is on.
    if (config.tierLockEnabled && playlistFacade.contentTier < 2) {
      view.openContentOrDialog(true)
    } else if (offlineMode) {
      playlist?.let {
        // Offline, the editor gets a copy of the tracks already loaded.
        view.openEditTracks(it.id, ArrayList(tracks), it.isVideo)
      }
    } else {
      // Online, it loads a 99-track page behind a loading dialog and leaves the editRequested flag
      // set.
      editRequested = true
      largePage = true
      LoadingDialog.show(view, false)
      loadNextPage()
    }
  }

  /**
   * Offline, it plays the tracks already loaded. Online, it first loads a large page behind a
   * loading dialog.
   */
  fun onPlayAllClicked() {
    if (offlineMode) {
      playTracks()
    } else {
      // Cancels a page in flight and rolls the offset back, so the large page starts at the same
      // index. For example, offset 16 after a pending 15-track request goes back to 1, and the
      // 99-track request then moves it to 100.
      if (tracksLoad != null) {
        tracksLoad = null
        tracksDisposable?.run { dispose() }
        offset -= getPageSize()
      }
      largePage = true
      LoadingDialog.show(view, false)
      loadNextPage()
    }
  }

  /**
   * Downloads the stored product's tracks, caches them, and reloads the playlist's local tracks.
   * `downloading` becomes true only if at least one marked track comes back.
   */
  fun syncOfflineTracks() {
    playlist?.let { playlist ->
      val id = playlist.id
      playlistFacade.store.getDownloadedProduct(id, ProductType.PLAYLIST.value, -1L)
        .flatMap { playlistFacade.downloadTracks(it) }
        .flatMap { playlistFacade.captureCachedTracks(it) }
        .flatMap { playlistFacade.getPlaylistTracks(id) }
        .map { playlistFacade.markTracks(it) }
        .map { it.isNotEmpty() }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOnSuccess {
          downloading = it
          updateSyncState(it)
        }
    }
  }

  /**
   * Does nothing without a playlist. Otherwise it cancels the page load, clears both the list and
   * the view, and loads the first page from offset 1.
   */
  fun reset() {
    playlist?.let {
      tracksDisposable?.run { dispose() }
      tracksLoad = null
      offset = 1
      tracks.clear()
      view.clearTracks()
      loadNextPage()
    }
  }

  fun onTrackClicked(i: Int) {
    // Throws if i is outside `tracks`. playTracks later uses this id to pick the starting track.
    selectedTrackId = tracks[i].id
    when (offlineMode) {
      true -> playTracks()
      else -> {
        // Same rollback and large reload as onPlayAllClicked.
        if (tracksLoad != null) {
          tracksLoad = null
          tracksDisposable?.run { dispose() }
          offset -= getPageSize()
        }
        largePage = true
        LoadingDialog.show(view, false)
        loadNextPage()
      }
    }
  }

  fun onOfflineClicked() {
    val facade = playlistFacade
    val session = facade.session.getToken()
    // A missing session or one without the catalogue sync right goes to the content dialog instead
    // of downloading.
    if (session == null || session.hasCatalogueSyncRight.not()) {
      view.openContentOrDialog(false)
      return
    }

    if (config.rewardOfflineEnabled) {
      // Without an active subscription, the reward-offline window must still have time left; at
      // zero or below, the reward screen opens instead.
      if (facade.userStore.currentUser?.hasActiveSub != true) {
        val hasActiveSub = facade.userStore.currentUser?.hasActiveSub ?: false
        val remainingMillis = if (hasActiveSub) {
          facade.connectivity.clearRewardOfflineTimestamp()
          0L
        } else {
          facade.connectivity.getRewardOfflineRemainingMillis()
        }
        if (remainingMillis <= 0L) {
          router.startActivity(RewardOfflineActivity::class)
          return
        }
      }
    }

    // Offline, it downloads at once. Online, it marks the request and loads a large page first.
    if (offlineMode) {
      downloadTracks()
    } else {
      offlineRequested = true
      largePage = true
      LoadingDialog.show(view, false)
      loadNextPage()
    }
  }

  fun onFavoriteClicked() {
    if (config.favouriteRequiresLogin) {
      val user = playlistFacade.userStore.currentUser
      // && binds tighter than ||, so this blocks a missing user, or a user who has no logins and
      // is not a sub-profile.
      if (user == null || user.logins.isNullOrEmptyList() && !user.isSubProfile) {
        view.openContentOrDialog(false)
        return
      }
    }
    playlist?.let { playlist ->
      if (favoriteRequest == null) {
        val id = playlist.id
        val request = playlistFacade.playlists.isFavourited(id)
          .flatMap { playlistFacade.syncFavourites(id) }
          .applySchedulers()
        favoriteRequest = request
        val wasStarred = starred
        favoriteDisposable = request.subscribeFor(
          { favoriteRequest = null },
          {
            favoriteRequest = null
            starred = wasStarred
            view.setInCollection(wasStarred)
          }
        )
        // The flip happens after subscribing, so wasStarred holds the pre-flip value the error
        // callback restores.
        starred = starred.not()
        view.setInCollection(starred)
      }

      // The analytics and library calls use the English name, or an empty string when there is
      // none.
      val name = localize("en", playlist.name) ?: ""

      when (starred) {
        true -> {
          libraryStore.trackPlaylistCollect(playlist.id, name)
          if (config.librarySyncEnabled) {
            playlistFacade.userStore.fetchCurrentUser()
              .flatMap { playlistFacade.uploadLibrary(name) }
              .applySchedulers()
              .subscribeBy()
          }
        }
        false -> {
          libraryStore.trackPlaylistUncollect(playlist.id, name)
          if (config.librarySyncEnabled) {
            playlistFacade.userStore.fetchCurrentUser()
              .flatMap { playlistFacade.deleteUploadedLibrary(name) }
              .applySchedulers()
              .subscribeBy()
          }
        }
      }
    }
  }

  /**
   * Disposes every subscription but keeps the request fields, so onResume subscribes to the same
   * requests again.
   */
  override fun onPause() {
    headerDisposable?.run { dispose() }
    tracksDisposable?.run { dispose() }
    offlineStatusDisposable?.run { dispose() }
    refreshDisposable?.run { dispose() }
    favoriteDisposable?.run { dispose() }
    publicDisposable?.run { dispose() }
    trackDisposable?.run { dispose() }
    trackDisposable?.run { dispose() }
    subscriptionDisposable?.run { dispose() }
  }

  override fun onResume() {
    headerDisposable = playlistLoad?.subscribeFor(
      {
        playlist = it
        view.bindPlaylist(it)
        // The first page of the playlist's tracks once the fetched playlist is bound.
        if (offset == 1) loadNextPage()
      },
      { view.showPlaylistFailure() }
    )

    // Attaches to a page request that was still pending when the screen paused, with the same
    // callbacks as loadNextPage.
    tracksDisposable = tracksLoad?.subscribeFor(
      {
        tracksLoad = null
        tracks.addAll(it)
        view.bindTracks(tracks)
      },
      {
        tracksLoad = null
        view.showPlaylistTracksError()
      }
    )
    // A parcelled playlist is bound already: its first page of tracks is asked for on the first resume.
    if (offset == 1) loadNextPage()

    offlineStatusDisposable = offlineStatusRequest?.subscribeFor(
      { updateHeaderState() },
      { offlineRequested = false }
    )

    refreshDisposable = tracksRefreshRequest?.subscribeFor(
      { view.onRefreshCompleted() },
      { router.showPlaylistFailure() }
    )

    // A pending request has already flipped the star, so the value before that flip is captured
    // here. A later failure reverts to it.
    val starred = !starred
    favoriteDisposable = favoriteRequest?.subscribeFor(
      { favoriteRequest = null },
      {
        favoriteRequest = null
        this@PlaylistPresenter.starred = starred
        view.setInCollection(starred)
      }
    )

    publicDisposable = publicRequest?.subscribeFor(
      {
        publicRequest = null
        // Same success handling as togglePublic: the cached visibility flips and the view follows
        // it.
        playlist?.let { it.isPublic = !it.isPublic; view.setInPublicList(it.isPublic) }
      },
      {
        publicRequest = null
        playlist?.let { view.setInPublicList(it.isPublic) }
      }
    )

    subscriptionDisposable = userSubscription?.subscribeFor(
      { updateSyncState(downloading) },
      { downloading = false }
    )

    // The stored-product state is looked up again on every resume.
    loadPlaylistState()
  }

  /**
   * Requests the opposite of the current visibility. It refuses while a request is pending, so two
   * quick taps send only one change.
   */
  fun togglePublic() {
    val playlist = playlist
    if (playlist != null && publicRequest == null) {
      val id = playlist.id
      val makePublic = !playlist.isPublic
      val request = playlistFacade.playlists.setPlaylistPublic(id, makePublic).applySchedulers()
      publicRequest = request
      publicDisposable = request.subscribeFor(
        {
          publicRequest = null
          // On success the cached playlist takes the new visibility, so the next toggle sends its
          // inverse.
          this.playlist?.let { it.isPublic = !it.isPublic; view.setInPublicList(it.isPublic) }
        },
        {
          publicRequest = null
          this.playlist?.let { view.setInPublicList(it.isPublic) }
        }
      )
    }
  }

  fun removeTrack(position: Int) {
    // Same tier-2 gate as editing.
    if (config.tierLockEnabled && playlistFacade.contentTier < 2) {
      view.openContentOrDialog(true)
    } else {
      val playlist = playlist
      if (playlist != null && removeTrackRequest == null) {
        val id = playlist.id
        // The server removal uses the playlist-entry id, while the local delete uses the track id.
        val trackIdToBeRemoved = tracks[position].playlistTrackId
        val listTrackIdToBeRemoved = listOf(tracks[position].id)
        val repository = playlistFacade.playlists
        val request = repository.playlistApi.removeTracks(id, listOf(trackIdToBeRemoved))
          .flatMap { repository.deleteLocalTracks(id, listTrackIdToBeRemoved) }
          .flatMap { playlistFacade.syncPlaylist(id) }
          .applySchedulers()
        removeTrackRequest = request
        request.subscribeFor(
          { removeTrackRequest = null },
          {
            removeTrackRequest = null
            view.showPlaylistTracksError()
          }
        )
        // The list and adapter are updated before the server answers. A failure only clears the
        // guard and shows an error.
        removedTrack = tracks[position]
        removedIndex = position
        tracks.removeAt(position)
        // Later items shift up by one. With offset 16 after 15 loaded tracks, the old 16th track
        // is now 15th, so the next page starts at 15.
        offset -= 1
        // Renumbers positions from 1 so they match the list after the removal.
        updateTrackPositions()
        (view.contentAdapter as? TrackListAdapter)?.run {
          (items as MutableList<Track>).removeAt(position)
          notifyItemRemoved(position)
          syncSelection()
        }
        if (tracks.isEmpty()) view.resetListHeader()
      }
    }
  }

  fun playTracks() {
    // Only streamable tracks are played. If none can be streamed, nothing plays and only the
    // selection is cleared.
    val playableTracks = tracks.filter { it.allowStream }
    if (playableTracks.isNotEmpty()) {
      if (playlistFacade.isOffline) playlist!!.isOffline = true
      val session = playlistFacade.session
      if (selectedTrackId != null) {
        val indexOfTrack = playableTracks.indexOfFirst { it.id == selectedTrackId }
        // The index is taken in the filtered list, and it becomes null when the selected track is
        // not streamable or not loaded.
        val trackPosition = if (indexOfTrack < 0) null else indexOfTrack
        // Video playlists need the video play right from the token; without it, the content dialog
        // opens and the selection is dropped.
        if (playlist!!.isVideo) {
          val token = session.getToken()
          if (token?.hasVideoPlayRight != true) {
            view.openContentOrDialog(false)
            selectedTrackId = null
            return
          }
        }
        view.playTracks(
          playlist!!,
          playableTracks,
          trackPosition,
          showDownload = true,
          isOffline = playlist!!.isOffline
        )
      } else {
        if (playlist!!.isVideo) {
          val token = session.getToken()
          if (token?.hasVideoPlayRight != true) {
            view.openContentOrDialog(false)
            selectedTrackId = null
            return
          }
        }
        // Without a selection, the shuffle and download-mode flags come from the config.
        view.playTracks(
          playlist!!,
          playableTracks,
          autoPlay = config.shuffleOnPlay,
          showDownload = config.playInDownloadMode,
          isOffline = playlist!!.isOffline
        )
      }
    }
    // The selection is cleared after each call, so a later play-all starts without it.
    selectedTrackId = null
  }

  /**
   * Positions are one-based: the first track gets 1.
   */
  fun updateTrackPositions() {
    tracks.forEachIndexed { i, track ->
      track.position = i.plus(1)
    }
  }

  /**
   * Not downloading: progress or ready, depending on the sync service. Downloading and failed: the
   * header shows re-download. Downloading and succeeded: complete.
   */
  fun updateSyncState(success: Boolean) {
    playlist?.run {
      when {
        downloading.not() -> {
          if (view.syncService?.isInProgress(id, ProductType.PLAYLIST.value) == true) {
            view.onDownloadProgressing()
          } else {
            view.onDownloadReady()
          }
        }
        downloading && success.not() -> {
          val header = (view.binding.recyclerView.adapter as ConcatAdapter).adapters[0] as ProductHeaderAdapter
          header.downloadState = ProductDownloadState.RE_DOWNLOAD_READY
          header.notifyItemChanged(0)
        }
        downloading -> view.onDownloadComplete()
      }
    }
  }

  fun downloadTracks() {
    // When mobile-data streaming is not allowed and Wi-Fi is down, the loading dialog is dismissed
    // and the download does not start.
    if (!playlistFacade.connectivity.isMobileDataStreamingAllowed()) {
      val network = playlistFacade.pages
      if (!network.isWifiConnected()) {
        network.isEmulator()
        LoadingDialog.dialog?.dismiss()
        LoadingDialog.dialog = null
        // The alert the product sheet shows in the same case (settings or not now).
        view.showAlert(IntentConfigurator(13))
        return
      }
    }
    // Needs a playlist and at least one loaded track; otherwise nothing happens.
    if (playlist != null && tracks.isNotEmpty()) {
      val playlist = playlist!!
      val tracks = tracks
      val settings = playlistFacade.userStore.currentSettings()
      // The user's limit-downloads setting decides how limitTracks trims the list before capture.
      Single.just(settings != null && settings.limitDownloads)
        .flatMap { limit -> playlistFacade.limitTracks(tracks, limit) }
        .flatMap { playlistFacade.captureOffline(playlist, it) }
        .flatMap { playlistFacade.cachePlaylistCover(playlist) }
        .flatMap { playlistFacade.captureCachedTracks(tracks) }
        .map { playlistFacade.syncDevice() }
        .doOnSuccess { downloading = true }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeFor(
          { updateSyncState(true) },
          { updateSyncState(false) }
        )
    }
  }

  /**
   * Only runs while tracksChanged is set. A non-empty list uploads the stored cover data, which
   * must all be non-null here, and an empty list removes the cover.
   */
  fun saveCover() {
    if (tracksChanged) {
      if (tracks.isNotEmpty()) {
        playlistFacade.playlists.updateCover(playlist!!.id, coverImage!!, coverFileName!!, coverMimeType!!)
          .applySchedulers()
          .subscribeBy()
      } else {
        playlistFacade.playlists.removeCover(playlist!!.id)
          .applySchedulers()
          .subscribeBy()
      }
    }
  }

  /**
   * Re-marks the loaded tracks, replaces `tracks` with the result, and hands the result to
   * whichever track adapter type is present.
   */
  fun refreshTracks() {
    view.setTrackLoadingState(playlistFacade.connectivity.isExplicitContentEnabled())
    if (tracks.isNotEmpty()) {
      val marked = playlistFacade.markTracks(tracks).toMutableList()
      tracks = marked
      (view.contentAdapter as? TrackListAdapter)?.addTracks(marked)
      (view.contentAdapter as? TrackListAdapter2)?.addTracks(marked)
    }
  }

  /** The e-mail-the-playlist request in flight (the screen's mail action); one at a time. */
  var emailRequest: Single<*>? = null
  var emailDisposable: Disposable? = null

  /** The track row's options sheet (PlaylistActionLambda 3). */
  fun onTrackOptionsClicked(position: Int) {
    // getOrNull makes an out-of-range position do nothing.
    tracks.getOrNull(position)?.let { PlaylistActionLambda(view, 3).invoke(it) }
  }

  fun onShareClicked() {
    // The share dialog is built on the router activity and opens only when a playlist is loaded.
    playlist?.let { StoryShareDialog(router, it, null).show() }
  }

  /** Asks before the playlist is removed (PlaylistActionLambda 8 builds the alert). */
  fun onDeleteClicked() {
    view.alert(PlaylistActionLambda(view, 8))
  }

  /** After a failed load the track list is loaded again from its first page. */
  fun onRetryClicked() = reset()

  /** The header's and the menu's shuffle: the whole playlist is played as play-all plays it (its order as config.shuffleOnPlay says). */
  fun onShuffleClicked() = onPlayAllClicked()

  /** A track move (PlaylistActionHandler 2) reached the server: the next move may start. */
  fun onMoveCompleted(result: Any?) {
    // Clears all three move fields, so the next move is not blocked.
    offlineRequest = null
    pendingId = null
    pendingTrackId = null
  }

  /**
   * A track move failed: the track goes back from pendingTrackId to pendingId, in the list and on
   * screen, as the move put it there, and the error is shown.
   */
  fun onMoveError(error: Throwable) {
    offlineRequest = null
    val from = pendingId
    val to = pendingTrackId
    // Only undoes the move when both indices are known and the source is inside the list. With
    // pendingId 2 and pendingTrackId 5, the track at 5 goes back to 2.
    if (from != null && to != null && to < tracks.size) {
      tracks.add(from, tracks.removeAt(to))
      updateTrackPositions()
      (view.contentAdapter as? TrackListAdapter)?.run {
        // The adapter's own list gets the same move, so the screen matches `tracks`.
        this.tracks.add(from, this.tracks.removeAt(to))
        syncSelection()
      }
    }
    pendingId = null
    pendingTrackId = null
    view.showPlaylistTracksError()
  }
}
