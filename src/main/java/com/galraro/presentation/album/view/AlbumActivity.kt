/*
 * Shows one album: the collapsing header with title, artists, art and release date, the track
 * list, a shelf of related releases and a five-icon download state. onCreate pulls the presenter,
 * image manager, media session and config from the application's component, then builds both lists
 * and wires every header control. onResume registers a playback callback and binds
 * SyncServiceImpl; onPause undoes both in reverse, so the pair must stay balanced. The
 * PlaylistSyncListener callbacks compare each sync status with albumId and switch the download
 * icons. finish hands the album id back as the activity result when the album is no longer in the
 * collection.
 */
package com.galraro.presentation.album.view

import utils.isAdvert
import app.ui.callbacks2.UiUpdateAction
import app.album.dialog.AlbumActionHandler as AlbumClickAction
import app.album.dialog.AlbumUpdateCoroutine
import app.album.dialog.AlbumViewSetup
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.support.v4.media.session.MediaSessionCompat
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.model.CollectionState
import app.bottomsheet.BottomSheetProductPicker
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.ArtistInfo
import com.galraro.data.realm.model.ProductType
import com.galraro.data.user.UserRepository
import app.tracklist.TrackListAdapter2
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.service.sync.model.SyncStatus
import app.ui2.InsetDecoration
import android.content.ServiceConnection
import compat.BuildChecks
import app.galsalin.AppConfig
import app.fenririx.callbacks.ServiceConnectionHandler
import coroutines.SuspendAction
import dagger.internal.Preconditions
import app.binding.CollapsingScreenBinding
import app.resources.ResourceUtils
import crash.session.ViewExtensions
import app.feed.receivers.UiActionHandler
import app.image.ThumborImageManager
import kotlin.jvm.internal.Ref
import app.sync2.LibraryController
import app.launcher.AppLog as Logger
import navigation.Navigator
import app.player.callbacks.PlaybackCallbackAdapter
import app.album.presenter.AlbumPresenter
import app.intent.IntentInitializer as RouteBuilder
import app.library.adapter.ShelfItemAdapter
import app.sync.notification.PlaylistSyncListener
import app.intent.ToolbarOffsetListener
import app.playlist2.PositionUpdater
import app.helpers.ViewUtils
import app.lifecycle.BaseActivity.Companion.isLandingOnStack
import app.helpers.loadHeaderBackground
import app.helpers.navHost

class AlbumActivity : LifecycleActivity(), PlaylistSyncListener {

    lateinit var presenter: AlbumPresenter

    lateinit var imageManager: ThumborImageManager
    lateinit var mediaSession: MediaSessionCompat
    lateinit var config: AppConfig
    /**
     * Null whenever no sync service is held; onPause clears it, and every read uses a safe call,
     * so sync checks quietly do nothing while unbound.
     */
    var syncService: SyncServiceImpl? = null
    var serviceConnection: ServiceConnection? = null

    var accentColor: Int = 0
    /**
     * Null until setInCollection runs; finish only reports a result when this is exactly false, so
     * an unknown state sends nothing back.
     */
    var inCollectionState: Boolean? = null

    var collectionController: BottomSheetProductPicker? = null
    var mediaCallback: PlaybackCallbackAdapter? = null
    var collectionMenuItem: MenuItem? = null
    var secondaryMenuItem: MenuItem? = null

    /**
     * Set by showAlbumContent and read by onCreateOptionsMenu, so the menu items appear whether
     * the data or the menu comes first.
     */
    var dataLoaded: Boolean = false
    var bindingsAttached = false
    var isReady = false
    /**
     * Stays -1 until showAlbum runs, so before that the sync callbacks only react to a product
     * whose id is -1.
     */
    var albumId = -1

    val bindingLazy = ViewExtensions.lazyValue(AlbumViewSetup(this, 5))

    /**
     * Casts on every access, so the held value must be a CollapsingScreenBinding or each read
     * throws ClassCastException.
     */
    val binding: CollapsingScreenBinding
        get() = bindingLazy.value as CollapsingScreenBinding

    override fun onEnter() {
        presenter.refreshTracks()
    }

    override fun onExit() {
        presenter.refreshTracks()
    }

    fun hideOverlays() {
        ViewUtils.hide(binding.shareButton, null)
        ViewUtils.hide(binding.castButton, null)
    }

    fun showAlbum(album: Album) {
        albumId = album.id
        supportActionBar?.title = album.getDisplayName(this)

        binding.titleText.text = album.getDisplayName(this)
        // The toolbar title is set but made transparent, so the only visible title is titleText in
        // the header.
        binding.toolbar.setTitleTextColor(Color.TRANSPARENT)

        val artists: List<ArtistInfo> = album.primaryRelease.artists
        if (artists.isNotEmpty()) {
            val layout = binding.artistContainer
            // Reading the lateinit config fails fast when it was never injected.
            config
            ViewUtils.bindArtistRow(layout, false, UiUpdateAction(21, this, artists), AlbumViewSetup(this, 3))
            ViewUtils.onClick(binding.artistText, AlbumUpdateCoroutine(this, null, 0))
        }

        val artistsText = album.primaryRelease.getArtistString(this, config)
        binding.artistText.text = getString(R.string.collapsing_by, artistsText)
        // The release date shows only when the config allows it and the release has an original
        // date; either being false or null hides it.
        ViewUtils.setVisible(
            binding.releaseDate,
            config.showReleaseDate && album.primaryRelease.originalReleaseDate != null,
            UiUpdateAction(22, album, this)
        )

        val appBar = binding.appBar
        imageManager.bindActivity(this)
        ViewUtils.loadHeaderBackground(
            appBar, imageManager, album.primaryRelease.image, { AlbumClickAction(this, 4)(it) }
        )

        // The dimension resource is converted to pixels and passed to buildThumborUrl, so the
        // requested art matches the full album image size on this screen's density.
        val size = ResourceUtils.dimenPx(R.dimen.image_size_album_full, this)
        imageManager.bindActivity(this)
        imageManager.setUrl(album.primaryRelease.image)
        imageManager.buildThumborUrl(size)
        imageManager.loadInto(binding.albumArt, callback = AlbumClickAction(this, 5))

        ViewUtils.setVisible(binding.blockchainBadge, album.primaryRelease.isBlockchain)
    }

    /**
     * A null trackId becomes -1 on the direct path, which the adapter receives as the selected id.
     */
    fun scrollToPlayingTrack(trackId: Int?) {
        val adapter = binding.trackList.adapter as TrackListAdapter2?
        if (binding.trackList.isComputingLayout) {
            Handler(Looper.getMainLooper()).post(PositionUpdater(adapter, trackId, 1))
        } else {
            adapter?.setSelectedTrackId(trackId ?: -1)
        }
    }

    fun setInCollection(inCollection: Boolean) {
        inCollectionState = inCollection
        // The field was just set from a non-null argument, so only the first two arms can match
        // here; the else arm exists because the field itself is nullable.
        collectionController?.refreshCollectionOption(
            when (inCollectionState) {
                true -> CollectionState.IN_COLLECTION
                false -> CollectionState.NOT_IN_COLLECTION
                else -> CollectionState.PENDING_UPDATE
            }
        )
        // The button and the menu icon follow the argument, e.g. true gives the delete drawable
        // and the filled favourite icon.
        binding.saveButton.setImageResource(if (inCollection) R.drawable.delete_24dp else R.drawable.save_24dp)
        collectionMenuItem?.setIcon(if (inCollection) R.drawable.ic_favorite_black_24dp else R.drawable.ic_favorite_border_black_24dp)
    }

    fun setupListeners() {
        // Recorded so other code can tell that the download controls and layout hooks are already
        // attached.
        bindingsAttached = true

        ViewUtils.show(binding.downloadAction, null)
        ViewUtils.onClick(binding.downloadAction, AlbumUpdateCoroutine(this, null, 9))

        ViewUtils.onLayoutReady(binding.downloadState.container as FrameLayout, AlbumViewSetup(this, 2))
        ViewUtils.onLayoutReady(binding.trackList, AlbumViewSetup(this, 1))
    }

    fun hideAlbumContent(album: Album) {
        ViewUtils.hide(binding.addButton, null)
        ViewUtils.hide(binding.saveButton, null)
        collectionMenuItem?.isVisible = false
        secondaryMenuItem?.isVisible = false
        ViewUtils.hide(binding.releaseDate, null)
        ViewUtils.hide(binding.shareButton, null)
        ViewUtils.hide(binding.descriptionView, null)
        ViewUtils.hide(binding.artistContainer, null)
        ViewUtils.hide(binding.relatedShelf, null)
        ViewUtils.hide(binding.creditsView, null)
        ViewUtils.onClick(binding.artistText, SuspendAction(3, null, 9))
    }

    /**
     * The album artist's other releases ([artistId]'s new releases without this album), listed in
     * the related shelf.
     */
    fun setArtistReleases(artistId: Int, albums: List<Album>) {
        (binding.relatedShelf.adapter as ShelfItemAdapter).items = albums
        ViewUtils.show(binding.relatedShelf, null)
    }

    /**
     * Hides the add and save buttons and reveals the collection menu item; the secondary item
     * shows only when isLandingOnStack is true.
     */
    fun showAlbumContent(album: Album) {
        val addButton = binding.addButton
        config
        ViewUtils.setVisible(addButton, false)
        val saveButton = binding.saveButton
        config
        ViewUtils.setVisible(saveButton, false)

        // Must be set before the menu is (re)created, or onCreateOptionsMenu keeps the collection
        // item hidden.
        dataLoaded = true
        collectionMenuItem?.run {
            config
            config
            isVisible = true
        }

        secondaryMenuItem?.isVisible = isLandingOnStack()
    }

    override fun onSyncQueued(status: SyncStatus) {}

    /**
     * Ends the loading phase: hides the spinner and shows either the text label or the play FAB,
     * depending on config.
     */
    fun toggleRequestedDownloadActionProvider() {
        ViewUtils.hide(binding.loadingIndicator, null)

        if (config.useTextPlayButton) {
            ViewUtils.hide(binding.playFab, null)
            // Label text is picked by showTracksLabel: true gives album_show_tracks, false gives
            // album_shuffle_tracks.
            binding.playLabel.setText(if (config.showTracksLabel) R.string.album_show_tracks else R.string.album_shuffle_tracks)
        } else {
            val playFab: View = binding.playFab
            // show() is only available on FloatingActionButton; any other view type falls back to
            // plain VISIBLE.
            if (playFab is FloatingActionButton)
                playFab.show()
            else
                playFab.visibility = View.VISIBLE
            binding.playFab.setImageResource(R.drawable.ic_play_arrow_white_24dp)
        }
    }

    /**
     * Each of the five download-state methods shows exactly one of the five icons and hides the
     * other four, so the last call decides what the user sees.
     */
    fun showDownloadedState() {
        ViewUtils.hide(binding.downloadState.idleIcon as ImageView, null)
        ViewUtils.hide(binding.downloadState.progressIcon as ImageView, null)
        ViewUtils.show(binding.downloadState.completeIcon as ImageView, null)
        ViewUtils.hide(binding.downloadState.errorIcon as ImageView, null)
        ViewUtils.hide(binding.downloadState.pendingIcon as ImageView, null)
    }

    fun showDownloadingState() {
        ViewUtils.hide(binding.downloadState.idleIcon as ImageView, null)
        ViewUtils.show(binding.downloadState.progressIcon as ImageView, null)
        ViewUtils.hide(binding.downloadState.completeIcon as ImageView, null)
        ViewUtils.hide(binding.downloadState.errorIcon as ImageView, null)
        ViewUtils.hide(binding.downloadState.pendingIcon as ImageView, null)
    }

    /**
     * Shows the idle icon; onCreate calls this last, so it is the starting state before any sync
     * callback arrives.
     */
    fun showQueuedState() {
        ViewUtils.show(binding.downloadState.idleIcon as ImageView, null)
        ViewUtils.hide(binding.downloadState.progressIcon as ImageView, null)
        ViewUtils.hide(binding.downloadState.completeIcon as ImageView, null)
        ViewUtils.hide(binding.downloadState.errorIcon as ImageView, null)
        ViewUtils.hide(binding.downloadState.pendingIcon as ImageView, null)
    }

    /**
     * Runs whenever the screen closes, including Navigator.finish and the up button.
     */
    override fun finish() {
        if (inCollectionState == false) {
            Intent().also {
                // API 33 adds the typed getParcelableExtra; older versions use the untyped form
                // and cast. The id falls back to the album_id int extra and then -1, e.g. no
                // album_key with album_id 42 returns 42.
                val album = (if (Build.VERSION.SDK_INT >= 33)
                    intent.getParcelableExtra("album_key", Album::class.java)
                else
                    intent.getParcelableExtra<Parcelable>("album_key")) as Album?
                it.putExtra(
                    "updated_product_id",
                    album?.id ?: intent.getIntExtra("album_id", -1)
                )
                setResult(RESULT_OK, it)
            }
        }

        // Pending item animations are ended and the animator removed before super.finish, so the
        // list does not keep animating rows during the exit.
        val animator = binding.trackList.itemAnimator
        animator?.endAnimations()
        binding.trackList.itemAnimator = null

        super.finish()
    }

    override fun onSyncCompleted(status: SyncStatus) {}

    override fun onSyncProgress(
        bytesDownloaded: Long,
        totalBytes: Long,
        status: SyncStatus
    ) {
        // The downloading icon is shown only when the service reports this album, as an ALBUM
        // product, still syncing; the per-track update below runs either way.
        if (syncService?.isProductSyncing(albumId, ProductType.ALBUM.value) == true) {
            showDownloadingState()
        }
        // This is a hard cast. The list must already have a TrackListAdapter2, which onCreate installs,
        // before progress callbacks arrive.
        val adapter = binding.trackList.adapter as TrackListAdapter2
        // indexOfTrack returns -1 for a track that is not in this list, and that case is skipped,
        // so progress for other products changes no row.
        val index = adapter.indexOfTrack(status.currTrackProductId)
        if (index != -1) {
            adapter.markDownloaded(index, bytesDownloaded, totalBytes)
        }
    }

    override fun onSyncStopped(status: SyncStatus) {}

    /**
     * The component values must be read before any method that touches the lateinit fields;
     * showAlbum and the sync callbacks read config, imageManager and mediaSession.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val mainComponent = (applicationContext as TunedApplication).createFactory()
        val libraryController = mainComponent.tokenPresenterProvider1.get() as LibraryController
        val appComponent = mainComponent.appComponent
        val sessionManager = appComponent.analyticsTracker
        // Dagger's checkNotNullFromProvides throws NullPointerException when a provided value is
        // null, so a missing component value stops onCreate here.
        Preconditions.checkNotNullFromProvides(sessionManager)
        val localStore = appComponent.appConfig
        Preconditions.checkNotNullFromProvides(localStore)

        presenter = AlbumPresenter(
            libraryController,
            sessionManager,
            localStore
        )
        val trackSource = appComponent.thumborImageManager
        Preconditions.checkNotNullFromProvides(trackSource)
        imageManager = trackSource
        Preconditions.checkNotNullFromProvides(appComponent.analyticsTracker)
        val session = appComponent.mediaSession
        Preconditions.checkNotNullFromProvides(session)
        mediaSession = session
        val appConfig = appComponent.appConfig
        Preconditions.checkNotNullFromProvides(appConfig)
        config = appConfig

        // finish is requested, but onCreate carries on, so the remaining setup still runs on a
        // closing activity.
        if (config.restartRequired) {
            ViewUtils.showToast(R.string.restart_required, this, 0)
            Navigator.finish(this)
        }

        val header = binding.headerContent
        val lp = header.layoutParams as FrameLayout.LayoutParams
        val statusBarHeight = ViewUtils.getStatusBarHeight(this)
        // The header sits below the status bar and toolbar, e.g. a 24 px status bar with a 56 px
        // toolbar gives an 80 px top margin.
        lp.topMargin = ViewUtils.getToolbarHeight(this) + statusBarHeight
        // -8 dp is converted to pixels for this display, e.g. -16 px at density 2.0, so the header
        // overlaps the next view slightly.
        lp.bottomMargin =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -8f, resources.displayMetrics)
                .toInt()
        header.layoutParams = lp

        // The presenter gets this activity both as its view and as its router, which
        // onOptionsItemSelected relies on for navigation.
        presenter.view = this
        presenter.router = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.navigationIcon?.let { ViewUtils.tint(it, Color.WHITE) }

        accentColor = ContextCompat.getColor(this, R.color.colorAccent)

        binding.trackList.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )

        // Lyrics and chord charts default to enabled when the user repository has no settings
        // object.
        binding.trackList.run {
            adapter = TrackListAdapter2(
                this@AlbumActivity,
                config = config,
                showVolumeHeaders = true,
                lyricsEnabled = presenter.albumFacade.userRepository
                    .settings?.allowLyrics ?: true,
                chordChartsEnabled = presenter.albumFacade.userRepository
                    .settings?.allowChordCharts ?: true,
                itemListener = UiActionHandler(this@AlbumActivity, 8),
                clickListener = AlbumClickAction(this@AlbumActivity, 6),
                menuListener = AlbumClickAction(this@AlbumActivity, 8)
            )
            // Nested scrolling is turned off for both lists so that the outer collapsing layout
            // scrolls them with the header.
            isNestedScrollingEnabled = false
        }
        ViewUtils.setupWith(binding.castButton, this)

        binding.relatedShelf.layoutManager =
            LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false
            )
        binding.relatedShelf.run {
            adapter = ShelfItemAdapter(
                AlbumClickAction(this@AlbumActivity, 9),
                config,
                imageManager
            )
            addItemDecoration(InsetDecoration())
            isNestedScrollingEnabled = false
        }

        // A shared IntRef lets the offset listener keep the last app bar offset between callbacks.
        val offsetRef = Ref.IntRef()
        binding.appBar.addOnOffsetChangedListener(ToolbarOffsetListener(offsetRef, this, 6))

        binding.run {
            ViewUtils.onClick(primaryAction, AlbumUpdateCoroutine(this@AlbumActivity, null, 6))
            ViewUtils.onClick(secondaryAction, AlbumUpdateCoroutine(this@AlbumActivity, null, 7))
            ViewUtils.onClick(downloadState.container as FrameLayout, AlbumUpdateCoroutine(this@AlbumActivity, null, 8))
            ViewUtils.onClick(overflowAction, AlbumUpdateCoroutine(this@AlbumActivity, null, 1))
            ViewUtils.onClick(shareButton, AlbumUpdateCoroutine(this@AlbumActivity, null, 2))
            ViewUtils.onClick(addButton, AlbumUpdateCoroutine(this@AlbumActivity, null, 3))
            ViewUtils.onClick(saveButton, AlbumUpdateCoroutine(this@AlbumActivity, null, 4))
            ViewUtils.onClick(albumArt, AlbumUpdateCoroutine(this@AlbumActivity, null, 5))
            // The header's play control plays the album (AlbumUpdateCoroutine's last branch: playAll).
            ViewUtils.onClick(playFab, AlbumUpdateCoroutine(this@AlbumActivity, null, 10))
        }

        // The components list is handed both the back-press callback and the presenter's lifecycle
        // delegate.
        components.add(BackPressCallback(this, true))

        components.add(LifecycleDelegate(presenter))

        // Exactly one of footerLabel and footerSpacer is visible, decided by useAlternateFooter.
        ViewUtils.setVisible(binding.footerLabel, config.useAlternateFooter, AlbumViewSetup(this, 4))
        ViewUtils.setVisible(binding.footerSpacer, !config.useAlternateFooter)
        showQueuedState()
    }

    /**
     * On creation both items are hidden until dataLoaded is true; the secondary item also needs
     * isLandingOnStack.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.album, menu)

        collectionMenuItem = menu.findItem(R.id.menu_collection)
        secondaryMenuItem = menu.findItem(R.id.menu_downloads)

        collectionMenuItem?.run {
            isVisible = if (dataLoaded) {
                config
                config
                true
            } else {
                false
            }
        }
        secondaryMenuItem?.run {
            isVisible = dataLoaded && isLandingOnStack()
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> Navigator.finish(this)
            R.id.menu_downloads -> {
                val albumPresenter = presenter
                // With navigateToMyDownloads set, the router's back dispatcher is used to return;
                // otherwise a new activity is started through RouteBuilder(16).
                if (albumPresenter.navigateToMyDownloads) {
                    albumPresenter.router.onBackPressedDispatcher.onBackPressed()
                } else {
                    val router = albumPresenter.router
                    ViewUtils.startActivity(router, ViewUtils.navHost(router), true, RouteBuilder(16))
                }
            }
            R.id.menu_collection -> presenter.toggleFavourite()
            else -> super.onOptionsItemSelected(item)
        }

        // Every branch, including the one that delegates to super, ends by reporting the item as
        // handled.
        return true
    }

    /**
     * Undoes onResume in reverse: stop listening, unbind, drop references, then unregister the
     * playback callback.
     */
    override fun onPause() {
        Logger.debug("><><><> remove AlbumActivity listener")
        // The listener is removed before unbinding, while the service reference is still held.
        syncService?.removeListener(this)
        serviceConnection?.let { unbindService(it) }
        // Both fields are cleared so the next onResume creates a fresh connection and no stale
        // service is used.
        syncService = null
        serviceConnection = null

        mediaCallback?.let {
            mediaSession.controller?.unregisterCallback(it)
        }
        mediaCallback = null

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A new callback is made on each resume and kept in mediaCallback, so onPause can
        // unregister that same instance.
        mediaSession.controller?.let { controller ->
            val callback = PlaybackCallbackAdapter(this, 6)
            mediaCallback = callback
            controller.registerCallback(callback)
        }

        // Which bind call is used depends on BuildChecks.requiresBindFlags; both use the same
        // connection object.
        serviceConnection = ServiceConnectionHandler(this, 7)
        if (BuildChecks.requiresBindFlags()) {
            ViewUtils.bindServiceWithFlags(this, SyncServiceImpl::class, serviceConnection!!, 65)
        } else {
            ViewUtils.bindService(this, SyncServiceImpl::class, serviceConnection!!)
        }

        // Tracks are refreshed on each resume, as in onEnter and onExit.
        presenter.refreshTracks()

        val metadata = mediaSession.controller?.metadata
        // While an ad is playing, the list selection is left untouched.
        if (metadata != null && metadata.isAdvert()) {
            return
        }

        // The selection follows the track id from the session's current metadata; with no
        // controller or metadata the id is null and the selection becomes -1.
        scrollToPlayingTrack(mediaSession.controller?.metadata?.let { ViewUtils.getTrackId(it) })
    }

    /**
     * Only a completed sync of this album switches to the done icon; other products are ignored.
     */
    override fun onSyncProductComplete(status: SyncStatus) {
        if (status.currProductId == albumId) {
            showDownloadedState()
        }
    }

    override fun onSyncProductStart(status: SyncStatus) {
        if (status.currProductId == albumId) {
            showDownloadingState()
        }
    }

    override fun onSyncCancelled(status: SyncStatus) {}
    override fun onSyncStart(status: SyncStatus) {}

    /**
     * A failed sync of this album leaves only the error icon visible.
     */
    override fun onSyncError(status: SyncStatus) {
        if (status.currProductId == albumId) {
            ViewUtils.hide(binding.downloadState.idleIcon as ImageView, null)
            ViewUtils.hide(binding.downloadState.progressIcon as ImageView, null)
            ViewUtils.hide(binding.downloadState.completeIcon as ImageView, null)
            ViewUtils.show(binding.downloadState.errorIcon as ImageView, null)
            ViewUtils.hide(binding.downloadState.pendingIcon as ImageView, null)
        }
    }

    companion object {
        const val defaultValue = 0
    }

    /** An option of the album's menu sheet; AlbumActionHandler 3 runs it and tells whether it was handled. */
    fun favoriteActionClicked(option: Any?) = app.album.dialog.AlbumActionHandler(this, 3).invoke(option)
}
