/*
 * Runs the album screen. onCreate reads the launch bundle and, depending on whether it holds an
 * album, an album id or a song id, builds sources for the album, its tracks, its favourite state
 * and the artist's other releases, without subscribing to them. onResume subscribes to each source
 * that exists, and onPause disposes every subscription, so the sources outlive a pause and are
 * picked up again on return. Results land in the album, tracks and isFavourite fields, which the
 * play, download and favourite actions read after checking the auth token's rights. view and
 * router must be assigned before onCreate runs.
 */
package app.album.presenter

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ad.h_2
import ad.j
import ad.l_2
import android.os.Build
import android.os.Bundle
import app.galsalin.AppConfig
import app.analytics.AnalyticsTracker
import app.auth.dialog.UpgradeDialog
import app.album.dialog.AlbumActionHandler
import app.helpers.ViewUtils
import app.podcast.ui.ActivityResultCallback
import app.helpers.hide
import app.helpers.startActivity
import app.helpers.observable
import app.helpers.show
import app.helpers.show as resetImageSlot
import app.helpers.subscribeBy
import app.helpers.subscribeSuccess
import app.history.loadProductTracks
import app.lifecycle.Presenter
import app.playback.startPlayback
import app.network.ArtistReleaseType as ReleaseType
import app.sync2.CatalogMapper
import app.sync2.LibraryController
import com.galraro.data.album.model.Album
import com.galraro.data.realm.model.ProductType
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.artist.view.ArtistActivity
import com.galraro.presentation.artist.view.HPArtistActivity
import com.galraro.presentation.rewardoffline.view.RewardOfflineActivity
import app.tracklist.TrackListAdapter2
import g8.isWifiConnected

/**
 * albumFacade supplies the repositories, auth token, settings and track helpers used throughout.
 * favouriteManager is only passed to the collect and uncollect analytics calls. featureFlags gates
 * sync, hints, reward offline, shuffle and artist suggestions.
 */
class AlbumPresenter(
  val albumFacade: LibraryController,
  private val favouriteManager: AnalyticsTracker,
  private val featureFlags: AppConfig
) : Presenter {

  /**
   * Both are lateinit, so reading either before it is assigned throws
   * UninitializedPropertyAccessException. router is used for navigation to other activities, and
   * view for everything else.
   */
  lateinit var view: AlbumActivity
  lateinit var router: AlbumActivity

  /**
   * Taken from the bundle in onCreate, or replaced by displayAlbum when an id-based load finishes.
   * It stays null on a screen opened by song id, which makes playAll, playTrack, downloadAll and
   * observeOwnership do nothing.
   */
  var album: Album? = null
  /**
   * Null until a track load finishes. It is written by the loadTracks callback, displayTracks,
   * displaySong and refreshTracks.
   */
  private var tracks: List<Track>? = null
  var artistSubscription: Disposable? = null
  private var ownershipSubscription: Disposable? = null
  var isFavourite = false
  private var isDownloaded = false
  var navigateToMyDownloads = false
  private var autoPlay = false
  private var forceRefresh: Boolean = false
  /**
   * Bundle.getInt returns 0 for a missing key, so 0 here means no song id was passed.
   */
  private var songId = 0

  /**
   * Each source is built once and kept across pauses. Its paired Disposable is recreated in
   * onResume and disposed in onPause.
   */
  private var albumSource: l_2<*>? = null
  private var albumSubscription: Disposable? = null
  private var songSource: l_2<*>? = null
  private var songSubscription: Disposable? = null

  var tracksSource: h_2<*>? = null
  var tracksSubscription: Disposable? = null

  private var releaseSource: l_2<*>? = null
  private var releaseSubscription: Disposable? = null
  var favouriteSource: l_2<*>? = null
  private var favouriteSubscription: Disposable? = null
  /**
   * Holds isFavourite as it was just before the latest tap, so a request that is resubscribed in
   * onResume can still be reverted if it fails.
   */
  private var favouriteStateBeforeToggle = false
  var artistSource: h_2<*>? = null

  override fun onDestroy() {
  }

  override fun onCreate(bundle: Bundle?) {
    //conditionally display download
    if (albumFacade.userRepository.settings?.allowSync != true || !featureFlags.syncEnabled) {
      view.binding.actionButtons.downloadFrame.hide()
    }

    val token = albumFacade.authRepository.getToken()
    // The buttons are only dimmed here and stay clickable. playAll, playTrack and downloadAll
    // check the token again and show UpgradeDialog when the right is missing.
    if (token == null || !token.hasAlbumShuffleRight) {
      view.binding.shuffleButton.alpha = .5f
    }

    val syncToken = albumFacade.authRepository.getToken()
    if (syncToken == null || !syncToken.hasCatalogueSyncRight) {
      view.binding.actionButtons.downloadFrame.alpha = .5f
    }

    if (albumFacade.userRepository.settings?.allowAlbumNavigation == true) {
      if (bundle != null) {
        album = if (Build.VERSION.SDK_INT >= 34) {
          bundle.getParcelable("album_key", Album::class.java)
        } else {
          @Suppress("DEPRECATION")
          bundle.getParcelable("album_key")
        }
        val albumId = bundle.getInt("album_id")
        songId = bundle.getInt("song_id")
        navigateToMyDownloads = bundle.getBoolean("navigate_my_downloads")
        autoPlay = bundle.getBoolean("auto_play")
        forceRefresh = bundle.getBoolean("force_refresh")

        // A parcelled album wins over album_id, which wins over song_id. For example, a bundle
        // with album_id 12 and song_id 5 but no album loads album 12 and ignores the song. A null
        // bundle sets up nothing at all.
        when {
          album != null -> {
            view.showAlbum(album!!)
            if (albumFacade.canSkip()) {
              view.hideAlbumContent(album!!)
            } else {
              view.showAlbumContent(album!!)
            }

            if (featureFlags.showSetupHint && !albumFacade.getHintStatus()) {
              // setupListeners runs only when all of these hold: the hint flag is on, the hint has
              // not yet been shown, reward offline is enabled, there is no active subscription,
              // and the playback delay is above 0.
              if (featureFlags.rewardOfflineEnabled && !albumFacade.hasActiveSubscription() && albumFacade.getPlaybackDelay() > 0) {
                view.setupListeners()
              }
            }

            // These sources are subscribed only in onResume, not here.
            tracksSource = loadTracks(album!!)
            if (!albumFacade.canSkip()) {
              releaseSource = l_2(albumFacade.albumRepository.isAlbumFavourited(album!!.id), io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 0)
            }

            if (featureFlags.artistSuggestions && album!!.primaryRelease.artists.isNotEmpty()) {
              if (!albumFacade.canSkip()) {
                artistSource = loadArtist(album!!)
              }
            }
          }
          albumId != 0 -> {
            // The source for the album id depends on whether the player settings report offline mode.
            val source: Single<*> = when (albumFacade.settingsStore.isOffline()) {
              true -> albumFacade.historyRepository.getAlbumById(albumId)
              false -> albumFacade.albumRepository.getAlbum(albumId, forceRefresh)
            }
            // When onResume receives this album, displayAlbum stores it and builds and subscribes
            // its track source. Until then album stays null.
            albumSource = source.observable()

            if (!albumFacade.canSkip()) {
              releaseSource = l_2(albumFacade.albumRepository.isAlbumFavourited(albumId), io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 0)
            }
          }
          songId != 0 -> {
            // The loaded track is shown by displaySong as a one-item list, and album stays null.
            songSource = albumFacade.trackRepository.getTrack(songId)
                .observable()
          }
          else -> {
            // Reached when the bundle has no album, album_id or song_id.
            ViewUtils.alertDialog(view, AlbumActionHandler(view, 2))
          }
        }
      }
    } else {
      // Album navigation is not allowed by the user settings, so no bundle values are read.
      ViewUtils.alertDialog(view, AlbumActionHandler(view, 7))
    }
  }


  private fun observeOwnership() {
    album?.let {
      val id = it.id
      // Looks up this album's tracks in the history repository under product type ALBUM.
      // onOwnershipLoaded treats a non-empty list as downloaded.
      val historyRepository = loadProductTracks(albumFacade.historyRepository, id, ProductType.ALBUM.value)
      ownershipSubscription = historyRepository.observable().subscribeBy(::onOwnershipLoaded, ::onError)
    }
  }

  fun loadArtist(albumObj: Album): h_2<*> {
    // first() throws on an empty list. The caller in onCreate only calls this after checking that
    // the artists list is not empty.
    val primary = albumObj.primaryRelease.artists.first()
    val releases = albumFacade.albumRepository.fetchAlbumsByArtist(primary.id, ReleaseType.NEW_RELEASE)
        .observable()
    // The filter compares against the album field at the moment the list arrives, not against
    // albumObj, so the current album is dropped from the artist's new releases.
    return h_2(releases, { albums -> (albums as List<Album>).filter { it.id != album?.id } }, 1)
  }

  fun subscribeArtist(): Disposable? = artistSource?.let { its ->
    its.subscribeBy(::displayArtists, ::onError)
  }

  fun loadTracks(albumObj: Album): h_2<*> {
    val trackIds = albumObj.primaryRelease.trackIds

    // In offline mode tracks are read by id from history. Otherwise the AUDIO tracks of the
    // primary release are fetched.
    val trackSource: Single<*> = when (albumFacade.settingsStore.isOffline()) {
      true -> albumFacade.historyRepository.getTracksByIds(trackIds)
      else -> {
        val releaseId = albumObj.primaryRelease.id
        albumFacade.albumRepository.getTracks(releaseId, TrackRequestType.AUDIO)
      }
    }

    val loaded = trackSource
        .map { albumFacade.markTracksCached(it as List<Track>) }
        .map(CatalogMapper.sortedByOrderA)
        .observable()
    // The callback stores the cached-marked, sorted list into tracks before displayTracks receives
    // it.
    return h_2(loaded, { list -> tracks = list as List<Track> }, 2)
  }

  fun subscribeTracks(): Disposable? = tracksSource?.let { its ->
    its.subscribeBy(::displayTracks, ::onError)
  }

  fun openArtist() {
    album?.let {
      it.primaryRelease?.artists?.let {
        val info = it.firstOrNull()
        info?.let {
          val id = it.id
          // The router config decides which artist activity opens. Both receive the first artist's
          // id as artist_id, and nothing opens when the album has no artists.
          val clazz = if (router.config.useHeaderArtist)
            HPArtistActivity::class
          else
            ArtistActivity::class
          router.startActivity(clazz) { putExtra("artist_id", id) }
        }
      }
    }
  }

  fun playAll() {
    val token = albumFacade.authRepository.getToken()

    if (token != null && token.hasAlbumShuffleRight) {
      // A screen opened by song id alone has no album to play the tracks as.
      if (album == null) return
      if (albumFacade.canSkip()) {
        album!!.isOffline = true
      }

      // Only tracks with allowStream are passed to playback. If none qualify, nothing happens and
      // no message is shown.
      tracks?.let { its ->
        val objects = its.filter { o -> o.allowStream }
        if (objects.isNotEmpty()) {
          view.startPlayback(album!!, objects, autoPlay = featureFlags.shuffleEnabled, showDownload = featureFlags.downloadEnabled, isOffline = album!!.isOffline)
        }
      }
    } else {
      UpgradeDialog(this.view, false).show()
    }
  }

  fun removeDownloads() {
    album?.let {
      val id = it.id
      // The steps run in order: find the downloaded tracks, remove them, delete their files,
      // remove the product record, and re-mark the cache state. Only then, on the main thread, is
      // isDownloaded cleared and the download controls updated.
      val downloaded = albumFacade.historyRepository.getDownloadedProduct(id, ProductType.ALBUM.value, -1L)
      val removed = j(downloaded, albumFacade::removeTracks, 0)
      val cleaned = j(removed, { result -> albumFacade.deleteFiles(result as List<Track>) }, 0)
      val released = j(cleaned, { result -> albumFacade.removeProduct(id, result as List<Track>) }, 0)
      val refreshed = h_2(released, { result -> albumFacade.markTracksCached(result as List<Track>) }, 2).map(CatalogMapper.emptyFromSyncD)
      l_2(refreshed, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 0).subscribeSuccess {
        isDownloaded = false
        updateDownloadState(false)
      }
    }
  }

  fun playTrack(trackId: Int) {
    val token = albumFacade.authRepository.getToken()

    if (token != null && token.hasAlbumShuffleRight) {
      // A screen opened by song id alone has no album to play the track as.
      if (album == null) return
      tracks?.let { its ->
        val objects = its.filter { o -> o.allowStream }
        // The position is an index into the streamable list, not into the full track list. With
        // tracks [A stream, B not, C stream], tapping C gives index 1 in [A, C]. Tapping B gives
        // -1, so nothing plays.
        val position = objects.indexOfFirst { it.id == trackId }

        if (objects.isNotEmpty() && position != -1) {
          if (albumFacade.canSkip()) {
            album!!.isOffline = true
          }

          // Playback starts at the track's position in the streamable list
          val startPosition = position
          view.startPlayback(album!!, objects, startPosition, showDownload = true, isOffline = album!!.isOffline)
        }
      }
    } else {
      UpgradeDialog(this.view, false).show()
    }
  }

  fun downloadAll() {
    val token = albumFacade.authRepository.getToken()

    if (token != null && token.hasCatalogueSyncRight) {
      // Reward offline takes over only when the user has no subscription and the playback delay is
      // 0 or less. The network check never runs in that case.
      if (featureFlags.rewardOfflineEnabled && !albumFacade.hasActiveSubscription() && albumFacade.getPlaybackDelay() <= 0) {
        launchRewardOffline()
      } else {
        // A download needs mobile data to be allowed or Wi-Fi to be connected. Otherwise an alert
        // is shown instead.
        if (albumFacade.settingsStore.isMobileDataStreamingAllowed() || albumFacade.deviceInfo.isWifiConnected()) {
          album?.let { its ->
            tracks?.let { tracks ->
              val settings = albumFacade.userRepository.settings
              // Null settings count as no download limit.
              val limitDownloads = Single.just(settings != null && settings.limitDownloads)
              // Each step feeds the next in order: downloadable ids, then owned ids, then
              // overridden statuses, then download tasks, then queueing. After that, isDownloaded
              // is set, and on the main thread the album is queued with the sync service and the
              // controls show the synced state.
              val downloadableIds = j(limitDownloads, { limit -> albumFacade.getDownloadableIds(tracks, limit) }, 0)
              val ownedIds = j(downloadableIds, { ids -> albumFacade.getOwnedIds(its, ids) }, 0)
              val statuses = j(ownedIds, { ids -> albumFacade.overrideStatus(its, ids) }, 0)
              val tasks = j(statuses, { ids -> albumFacade.downloadTasks(tracks, ids) }, 0)
              val queued = h_2(tasks, { items -> albumFacade.queueDownloads(items) }, 2)
              val marked = h_2(queued, { isDownloaded = true }, 1)
              l_2(marked, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 0).subscribeBy({ queueSync(its.id); updateDownloadState(true) }, ::onError)
            }
          }
        } else {
          albumFacade.deviceInfo.isEmulator()
          ViewUtils.alertDialog(view, ActivityResultCallback(17))
        }
      }
    } else {
      UpgradeDialog(view, false).show()
    }
  }

  /**
   * The stored album goes to the download service: the one the screen has bound, or, before it is
   * bound, the one bound now, which queues it once connected (SyncServiceConnection kind 3).
   */
  private fun queueSync(albumId: Int) {
    val service = view.syncService
    if (service != null) {
      service.startSync(albumId, ProductType.ALBUM)
    } else {
      // The connection is stored on the view before binding, so the same instance that bindService
      // receives stays reachable from the activity.
      view.serviceConnection = app.player.callbacks.SyncServiceConnection(view, albumId, 3)
      ViewUtils.bindService(view, com.galraro.service.sync.SyncServiceImpl::class, view.serviceConnection!!)
    }
  }

  private fun launchRewardOffline() {
    router.startActivity(RewardOfflineActivity::class)
  }

  /**
   * The toggle is optimistic: isFavourite and the view flip straight away, and onFavouriteFailed
   * restores the captured state if the request fails. While a request is pending, further taps
   * start no new request and do not flip the state. They still send an analytics event that
   * matches the current isFavourite.
   */
  fun toggleFavourite() {
    album?.let {
      // Only one favourite request runs at a time
      if (favouriteSource == null) {
        val favourited = albumFacade.albumRepository.isAlbumFavourited(it.primaryRelease.id)
        val updated = j(favourited, { isFavourited -> albumFacade.addFavourite(it, isFavourited) }, 0)
        val source = l_2(updated, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 0)
        favouriteSource = source

        val state = isFavourite
        favouriteStateBeforeToggle = state
        favouriteSubscription = source.subscribeBy(::onFavouriteUpdated, { onFavouriteFailed(state) })

        isFavourite = !isFavourite
        view.setInCollection(isFavourite)
      }

      when {
        isFavourite -> AnalyticsTracker.sendAlbumCollect(favouriteManager, it.name, it.id)
        else -> AnalyticsTracker.sendAlbumUncollect(favouriteManager, it.name, it.id)
      }
    }
  }

  /**
   * The old tracks subscription is disposed before the new one is made, so only one track load
   * writes into the adapter.
   */
  private fun displayAlbum(album: Album) {
    this.album = album
    view.showAlbum(album)
    view.showAlbumContent(album)
    tracksSource = loadTracks(album)
    tracksSubscription?.dispose()
    tracksSubscription = subscribeTracks()
  }

  private fun displaySong(track: Track) {
    val list = listOf(track)
    tracks = list
    (view.binding.trackList.adapter as TrackListAdapter2).addTracks(list)
  }

  private fun displayTracks(list: List<Track>) {
    tracks = list
    (view.binding.trackList.adapter as TrackListAdapter2).addTracks(list)
  }

  /**
   * Receives the favourite state loaded in onCreate, replacing whatever isFavourite held.
   */
  private fun setFavouriteState(favourited: Boolean) {
    isFavourite = favourited
    view.setInCollection(favourited)
  }

  /**
   * Clearing the source lets the next tap start a new request. The returned value is not applied
   * to isFavourite.
   */
  private fun onFavouriteUpdated(result: Any?) {
    favouriteSource = null
  }

  private fun onFavouriteFailed(previousState: Boolean) {
    favouriteSource = null
    isFavourite = previousState
    view.setInCollection(previousState)
  }

  private fun onOwnershipLoaded(owned: List<Track>) {
    // An empty ownership list means not downloaded.
    isDownloaded = owned.isNotEmpty()
    updateDownloadState(isDownloaded)
  }

  private fun onError(error: Throwable) {
  }

  private fun displayArtists(collection: List<Album>) {
    // The artist id shown is the first artist of the first album in the list.
    val first = collection.first()
    view.setArtistReleases(first.primaryRelease.artists.first().id, collection)
  }

  /**
   * No new fetch is made. This re-applies the explicit-content setting to the adapter and re-marks
   * the cache state of the tracks already held.
   */
  fun refreshTracks() {
    val allowExplicit = albumFacade.settingsStore.isAllowExplicit()
    (view.binding.trackList.adapter as TrackListAdapter2).setAllowExplicit(allowExplicit)

    tracks?.let {
      val filtered = albumFacade.markTracksCached(it)
      tracks = filtered
      (view.binding.trackList.adapter as TrackListAdapter2).addTracks(filtered)
    }
  }

  /**
   * When not downloaded, the controls show downloading if the sync service reports this album as
   * synced, and queued otherwise. When downloaded, synced false resets the five image slots and
   * synced true shows the downloaded state. For example, removeDownloads clears isDownloaded
   * first, so its call lands in the first branch.
   */
  fun updateDownloadState(synced: Boolean) {
    if (album != null) {
      if (!isDownloaded) {
        val syncService = view.syncService
        if (syncService != null && syncService.isSynced(album!!.id, ProductType.ALBUM.value)) {
          view.showDownloadingState()
        } else {
          view.showQueuedState()
        }
      } else if (isDownloaded && !synced) {
        view.binding.actionButtons.imageOne.show(null)
        view.binding.actionButtons.imageTwo.show(null)
        view.binding.actionButtons.imageThree.show(null)
        view.binding.actionButtons.imageFour.show(null)
        view.binding.actionButtons.imageFive.resetImageSlot(null)
      } else if (isDownloaded) {
        view.showDownloadedState()
      }
    }
  }

  /**
   * The sources stay set, so onResume can subscribe to them again.
   */
  override fun onPause() {
    albumSubscription?.dispose()
    songSubscription?.dispose()
    tracksSubscription?.dispose()
    releaseSubscription?.dispose()
    favouriteSubscription?.dispose()
    artistSubscription?.dispose()
    ownershipSubscription?.dispose()
  }

  override fun onResume() {
    // Each loaded album goes through refreshAlbum before displayAlbum stores and shows it.
    albumSubscription = albumSource?.let { its ->
      h_2(its, { loaded -> albumFacade.refreshAlbum(loaded as Album) }, 2)
          .subscribeBy(::displayAlbum, ::onError)
    }

    songSubscription = songSource?.let { its ->
      its.subscribeBy(::displaySong, ::onError)
    }

    // On an id-based screen tracksSource is still null here, and displayAlbum subscribes the
    // tracks later.
    tracksSubscription = subscribeTracks()
    releaseSubscription = releaseSource?.let { its ->
      its.subscribeBy(::setFavouriteState, ::onError)
    }

    // A request still pending across pause and resume is resubscribed with the state from before
    // the tap, so a failure reverts to it.
    val state = favouriteStateBeforeToggle
    favouriteSubscription = favouriteSource?.let { its ->
      its.subscribeBy(::onFavouriteUpdated, { onFavouriteFailed(state) })
    }

    artistSubscription = subscribeArtist()

    // Once the hint has been shown, the view's bindingsAttached flag is cleared and the background
    // image is shown.
    if (albumFacade.getHintStatus()) {
      view.bindingsAttached = false
      view.binding.backgroundImage.show(null)
    }

    // Runs on every resume, so the downloaded state is re-read after returning from other screens.
    observeOwnership()
  }

}
