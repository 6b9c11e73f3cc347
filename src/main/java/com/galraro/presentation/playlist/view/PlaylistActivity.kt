/*
 * Shows one playlist as a collapsing header above a RecyclerView built from a ConcatAdapter, whose
 * slot 0 is a ProductHeaderAdapter with play, shuffle, download, search and add actions, and whose
 * slot 1 is swapped between an action header, a loading skeleton and the track adapter. The
 * injected presenter drives the screen: once onCreate sets presenter.view and router, the
 * presenter calls back into bindPlaylist, updateTracks, setInCollection and the download-state
 * methods. While resumed, the screen binds to the sync service and listens to it, and registers a
 * media-session callback, so download progress and the playing track reach the rows; onPause
 * undoes both. A receiver registered in onCreate and removed in onDestroy refreshes the tracks on
 * add-to-playlist broadcasts, and finish hands the caller a result intent that can carry the
 * playlist id.
 */
package com.galraro.presentation.playlist.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.galsalin.AppConfig
import app.ui.host.LifecycleDelegate
import app.helpers.onClick
import app.model.CollectionState
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.playlist.model.PlaylistTrack
import com.galraro.data.playlist.model.PlaylistType
import com.galraro.data.product.model.ProductDownloadState
import com.galraro.data.realm.model.ProductType
import com.galraro.data.track.model.Track
import com.galraro.presentation.contents.view.ContentActivity
import app.ui.list.ProductHeaderAdapter
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.service.sync.model.SyncStatus
import compat.BuildChecks.requiresBindFlags as supportsBindFlags
import android.content.ServiceConnection
import databinding.PlaylistBinding
import app.bottomsheet.BottomSheetProductPicker
import app.bottomsheet.PlaylistDialog
import app.utils.getDimensionPixelSize as asDimen
import app.helpers.tint as applyTint
import app.helpers.bindService as bindServiceLegacy
import app.helpers.bindServiceWithFlags
import app.helpers.broadcast as broadcastIntent
import extensions.formatDuration
import extensions.getSearchArgs
import utils.isAdvert as isAd
import app.helpers.loadBlurredBackground as loadCoverImage
import app.helpers.localise
import extensions.openSearch
import app.helpers.putExtras as putPair
import app.helpers.registerReceiverCompat
import app.helpers.startActivity as startActivityFor
import app.helpers.statusBarHeight
import app.helpers.toolbarHeight
import utils.productId
import app.image.ThumborImageManager
import javax.inject.Inject
import kotlin.math.abs
import app.playlist2.SkeletonAdapter
import app.launcher.AppLog as Logger
import navigation.Navigator.finish as navigateUp
import app.player.callbacks.PlaybackCallbackAdapter
import app.playlist.PlaylistPresenter
import app.ui.list.ActionHeaderAdapter
import app.sync.notification.PlaylistSyncListener
import app.tracklist.TrackListAdapter
import app.tracklist.TrackListAdapter2 as TrackProgressAdapter
import app.auth.dialog.UpgradeDialog

/**
 * Implements PlaylistSyncListener so the bound sync service can push download events; only the
 * queued, product-start, product-complete and progress callbacks act, and the others are empty.
 */
class PlaylistActivity :
    LifecycleActivity(),
    PlaylistSyncListener {

    @Inject
    lateinit var presenter: PlaylistPresenter

    @Inject
    lateinit var imageManager: ThumborImageManager

    /**
     * Its controller can be null, so every read of playback metadata and every callback
     * registration goes through a safe call.
     */
    @Inject
    lateinit var mediaSession: MediaSessionCompat

    @Inject
    lateinit var config: AppConfig

    @Inject
    lateinit var gson: Gson

    /**
     * Set only in onServiceConnected and cleared in onPause; binding completes asynchronously, so
     * it stays null for a while after each onResume, and onSyncProgress then treats the playlist
     * as not syncing.
     */
    var syncService: SyncServiceImpl? = null
    /**
     * A new connection object is created on each onResume and unbound and dropped on each onPause,
     * so a pause and resume never leave two bindings alive.
     */
    var syncConnection: ServiceConnection? = null
    /**
     * Read from a colour resource in onCreate, and painted on the toolbar only while the app bar
     * is fully collapsed.
     */
    var toolbarColor = 0
    /** Dark muted colour of the cover, kept when its palette has none. */
    var paletteColor = 0
    /**
     * Stays null until the presenter calls setInCollection; finish adds updated_product_id only
     * when this is explicitly false.
     */
    var isInCollection: Boolean? = null
    /**
     * When set, setInCollection pushes the new collection state to this picker.
     */
    var collectionCallback: BottomSheetProductPicker? = null
    /**
     * Hides the download menu item and, in finish, keeps the result id out; together with
     * isPendingExit it decides whether finish saves the cover or flags a refresh.
     */
    var isReadOnly = false
    var isPendingExit = false
    /**
     * When true, the download menu item is hidden the next time the menu is created.
     */
    var isOffline = false
    var coverUrl: String? = null
    var mediaCallback: PlaybackCallbackAdapter? = null
    /**
     * Both menu items stay null until onCreateOptionsMenu runs, so setInCollection skips the menu
     * icon before then.
     */
    var downloadMenuItem: MenuItem? = null
    var shareMenuItem: MenuItem? = null
    /**
     * Read only in onCreateOptionsMenu; a change shows in the menu only once the menu is created
     * again.
     */
    var isMenuEnabled = false
    var isTrackEdited = false
    var shouldRefreshOnExit = false
    /**
     * Holds -1 until bindPlaylist runs; sync callbacks compare status product ids against it, and
     * setPlaylistDetails and finish send it.
     */
    var playlistId: Int = -1
    var isLoaded = false
    /**
     * Every use casts it with as? to both TrackListAdapter and TrackProgressAdapter, so whichever
     * type it holds gets the update and the other branch is skipped.
     */
    var contentAdapter: RecyclerView.Adapter<*>? = null
    /** The last Boolean result handed back to the screen's action callback (PlaylistActionLambda 7). */
    var actionResult: Boolean? = null

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding: PlaylistBinding by lazy { PlaylistBinding.inflate(layoutInflater) }

    /**
     * Registered in onCreate and unregistered in onDestroy; each broadcast it receives makes the
     * presenter reload the tracks.
     */
    val addToPlaylistReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            presenter.refreshTracks()
        }
    }

    /**
     * Entering and leaving both refresh the tracks, the same as onResume and the add-to-playlist
     * broadcast do.
     */
    override fun onEnter() {
        presenter.refreshTracks()
    }

    override fun onExit() {
        presenter.refreshTracks()
    }

    /**
     * Order matters here: the factory injection must run before presenter is touched, and the
     * ConcatAdapter with the header in slot 0 must exist before onDownloadReady casts adapters[0].
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (applicationContext as TunedApplication).createFactory().inject(this)

        binding.apply {
            // Puts the scrim below the status bar and toolbar and pulls its bottom edge down by
            // 8dp; for example, at a display density of 2.0 the bottom margin is -16 px.
            scrim.layoutParams = (scrim.layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = statusBarHeight() + toolbarHeight()
                bottomMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    -8f,
                    resources.displayMetrics
                ).toInt()
            }
        }

        presenter.view = this
        presenter.router = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.navigationIcon?.applyTint(Color.WHITE)
        toolbarColor = ContextCompat.getColor(this, R.color.playlist_header_background)

        // Captured by the listener below so that a repeated offset returns early and does not
        // recolour the toolbar again.
        var lastOffset = 0
        binding.playlistContainer.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
                if (verticalOffset == lastOffset) return@OnOffsetChangedListener
                lastOffset = verticalOffset
                // Collapsed once the offset reaches the full scroll range; with a range of 400, an
                // offset of -400 shows the coloured toolbar and white title, while -399 keeps both
                // transparent.
                val collapsed = abs(verticalOffset) >= appBar.totalScrollRange
                binding.toolbar.setBackgroundColor(if (collapsed) toolbarColor else Color.TRANSPARENT)
                binding.toolbar.setTitleTextColor(if (collapsed) Color.WHITE else Color.TRANSPARENT)
            }
        )
        (binding.tracklist.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.tracklist.layoutManager = LinearLayoutManager(this)
        // Slot 0 is always the header, which several methods cast from adapters[0]; slot 1 starts
        // as the action header and is later replaced by resetListHeader, updateTracks or
        // showDownloadHeader.
        binding.tracklist.adapter = ConcatAdapter(
            ProductHeaderAdapter(
                config,
                ProductType.PLAYLIST,
                this::onPlayClicked,
                this::onShuffleClicked,
                this::onDownloadClicked,
                this::onSearchClicked,
                this::onAddClicked
            ),
            ActionHeaderAdapter(null)
        )

        bindViews()
        // The track rows the presenter's pages fill (updateTracks swaps them into slot 1): a tap plays
        // from that track, the row and its menu open the track's options sheet.
        contentAdapter = TrackProgressAdapter(
            this,
            config = config,
            lyricsEnabled = presenter.playlistFacade.userStore.settings?.allowLyrics ?: true,
            chordChartsEnabled = presenter.playlistFacade.userStore.settings?.allowChordCharts ?: true,
            itemListener = app.playlist2.PlaylistActionHandler(this, 3),
            clickListener = app.playlist2.PlaylistActionLambda(this, 3),
            menuListener = app.playlist2.PlaylistActionLambda(this, 4)
        )
        // Adds the presenter to the host's lifecycle components, together with a back-press
        // callback.
        components.add(LifecycleDelegate(presenter))
        components.add(BackPressCallback(this, true))
        // Starts the header in the READY download state before the presenter or the sync service
        // reports anything.
        onDownloadReady()
        // Pairs with the unregisterReceiver call in onDestroy.
        registerForAddToPlaylist()
    }

    /**
     * The listener is removed before the service is unbound, so no sync callback reaches the
     * screen once the references are cleared.
     */
    override fun onPause() {
        Logger.debug("><><><> remove PlaylistActivity listener")
        syncService?.removeListener(this)
        syncConnection?.let { unbindService(it) }
        syncService = null
        syncConnection = null
        mediaCallback?.let { mediaSession.controller?.unregisterCallback(it) }
        mediaCallback = null
        super.onPause()
    }

    /**
     * Each resume creates a fresh playback callback and a fresh service connection; onPause
     * releases both.
     */
    override fun onResume() {
        super.onResume()
        mediaSession.controller?.apply {
            PlaybackCallbackAdapter(this@PlaylistActivity, 1).also {
                mediaCallback = it
                registerCallback(it)
            }
        }
        syncConnection = object : ServiceConnection {
            override fun onServiceConnected(name: android.content.ComponentName, binder: android.os.IBinder) {
                val service = (binder as app.sync.notification.SyncServiceBinder).service
                syncService = service
                service.addListener(this@PlaylistActivity)
            }

            override fun onServiceDisconnected(name: android.content.ComponentName) {}
        }
        // With bind-flag support the service is bound with BIND_AUTO_CREATE | BIND_IMPORTANT;
        // otherwise the legacy bind helper is used.
        if (supportsBindFlags()) {
            bindServiceWithFlags(SyncServiceImpl::class, syncConnection!!, Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)
        } else {
            bindServiceLegacy(SyncServiceImpl::class, syncConnection!!)
        }
        presenter.refreshTracks()
        // While an advert is playing, the playing-row marker is left as it is.
        if (mediaSession.controller?.metadata?.isAd() == true) return
        // A missing product id becomes -1 in updateNowPlayingPosition.
        updateNowPlayingPosition(mediaSession.controller?.metadata?.productId())
    }

    /**
     * The download item shows only when all four conditions hold; for example, with the menu
     * enabled and downloads on but isOffline true, it stays hidden. The share item needs only the
     * menu flag and search access.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_media_info, menu)
        downloadMenuItem = menu.findItem(R.id.toggle_download)
        shareMenuItem = menu.findItem(R.id.toggle_share)
        downloadMenuItem?.isVisible = isMenuEnabled && config.isDownloadEnabled && !isReadOnly && !isOffline
        shareMenuItem?.isVisible = isMenuEnabled && hasSearchAccess()
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Undoes the receiver registration made in onCreate.
     */
    override fun onDestroy() {
        unregisterReceiver(addToPlaylistReceiver)
        super.onDestroy()
    }

    /**
     * Returns true for every item, including those passed on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> navigateUp(this)
            R.id.toggle_share -> {
                val router = presenter.router
                openSearch(router, getSearchArgs(router), true) { addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) }
            }
            // The download menu item runs the same presenter call as the favourite button, and
            // setInCollection swaps its icon between checked and unchecked.
            R.id.toggle_download -> presenter.onFavoriteClicked()
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Stores the id that sync events and the update broadcast depend on. The toolbar title is set
     * but kept transparent until the offset listener finds the bar collapsed.
     */
    fun bindPlaylist(playlist: Playlist) {
        playlistId = playlist.id
        supportActionBar?.title = localise(playlist.name)
        binding.coverTitle.text = localise(playlist.name)
        binding.toolbar.setTitleTextColor(Color.TRANSPARENT)
        if (playlist.isVideo) binding.typeTextView.setText(R.string.isVideo_settings_type_video)
        updateSummary(playlist.playlistTrackCount, playlist.duration, playlist.isVideo)

        val adapter = binding.tracklist.adapter as ConcatAdapter
        // The header description is replaced only when the localised text is non-blank, so a blank
        // description leaves the earlier one in place.
        if (!localise(playlist.description).isNullOrBlank()) {
            val headerAdapter = adapter.adapters[0] as ProductHeaderAdapter
            headerAdapter.description = localise(playlist.description)
            headerAdapter.notifyDataSetChanged()
        }
        // The cover loads only when the localised cover image is non-null.
        localise(playlist.coverImage)?.let { loadCover(it) }
    }

    /** The presenter's refresh hands whether explicit content is allowed; both track adapters take it. */
    fun setTrackLoadingState(locked: Boolean) {
        (contentAdapter as? TrackListAdapter)?.setAllowExplicit(locked)
        (contentAdapter as? TrackProgressAdapter)?.setAllowExplicit(locked)
    }

    /**
     * Maps the flag to a CollectionState for the picker, then swaps the favourite button drawable
     * and, once the menu exists, the menu icon.
     */
    fun setInCollection(isInCollection: Boolean) {
        this.isInCollection = isInCollection
        collectionCallback?.refreshCollectionOption(
            if (this.isInCollection == true) CollectionState.IN_COLLECTION
            else if (this.isInCollection == false) CollectionState.NOT_IN_COLLECTION
            else CollectionState.PENDING_UPDATE
        )
        binding.favoriteButton.setImageResource(
            if (isInCollection) com.galraro.R.drawable.ic_favorite_checked
            else com.galraro.R.drawable.ic_favorite_unchecked
        )
        downloadMenuItem?.setIcon(
            if (isInCollection) R.drawable.ic_favorite_menu_checked
            else R.drawable.ic_favorite_menu_unchecked
        )
    }

    /**
     * Hides the header's download row and puts the skeleton in slot 1; when a skeleton is already
     * present it returns early, so it is never added twice. addAdapter appends, and with only two
     * adapters that lands at index 1.
     */
    fun resetListHeader() {
        val adapter = binding.tracklist.adapter as ConcatAdapter
        val headerAdapter = adapter.adapters.find { it is ProductHeaderAdapter } as ProductHeaderAdapter
        headerAdapter.downloadVisibility = false
        headerAdapter.notifyItemChanged(0)
        if (adapter.adapters.any { it is SkeletonAdapter }) return
        adapter.removeAdapter(adapter.adapters[1])
        adapter.addAdapter(SkeletonAdapter())
    }

    /**
     * The track adapter is swapped in only when neither track adapter type is in the list,
     * replacing the skeleton or action header in slot 1. The explicit flag is set before the
     * tracks so rows bind with it, and then the playing marker is refreshed unless an advert is
     * playing.
     */
    fun updateTracks(tracks: ArrayList<Track>, allowExplicit: Boolean) {
        val adapter = binding.tracklist.adapter as ConcatAdapter
        val headerAdapter = adapter.adapters.find { it is ProductHeaderAdapter } as ProductHeaderAdapter
        headerAdapter.downloadVisibility = false
        headerAdapter.notifyItemChanged(0)
        if (adapter.adapters.none { it is TrackProgressAdapter || it is TrackListAdapter }) {
            adapter.removeAdapter(adapter.adapters[1])
            adapter.addAdapter(contentAdapter!!)
        }
        (contentAdapter as? TrackListAdapter)?.apply {
            this.allowExplicit = allowExplicit
            this.setTracks(tracks)
        }
        (contentAdapter as? TrackProgressAdapter)?.apply {
            this.allowExplicit = allowExplicit
            this.setTracks(tracks)
        }
        if (mediaSession.controller?.metadata?.isAd() == true) return
        updateNowPlayingPosition(mediaSession.controller?.metadata?.productId())
    }

    /**
     * Updates the summary line and broadcasts the new count and duration with playlistId, which
     * should already be set by bindPlaylist or the broadcast carries -1. The cover key goes into
     * the extras only when a cover URL is given.
     */
    fun setPlaylistDetails(coverUrl: String?, isVideo: Boolean, trackCount: Int, duration: Int) {
        updateSummary(trackCount, duration, isVideo)
        val updateExtras = bundleOf(
            "playlist_update_updated_count" to trackCount,
            "playlist_update_updated_duration" to duration
        )
        coverUrl?.let {
            loadCover(coverUrl)
            updateExtras.putInt("playlist_update_updated_cover", trackCount)
        }
        val intent = Intent("android.intent.action.PLAYLIST_UPDATE_ACTION")
        intent.putPair("playlist_update_id" to playlistId)
        intent.putExtras(updateExtras)
        broadcastIntent(intent)
    }

    /**
     * Builds the result before finishing: the id is taken from the "playlist" parcelable extra,
     * then from the "playlist_id" int extra, then -1. On API 33 and above the typed
     * getParcelableExtra overload is used.
     */
    override fun finish() {
        val intent = Intent().apply {
            if (isInCollection == false && !isReadOnly) {
                val playlist = if (Build.VERSION.SDK_INT >= 33) {
                    getIntent().getParcelableExtra("playlist", Playlist::class.java)
                } else {
                    getIntent().getParcelableExtra<Playlist>("playlist")
                }
                putExtra(
                    "updated_product_id",
                    playlist?.id ?: getIntent().getIntExtra("playlist_id", -1)
                )
            }
        }
        // A read-only screen that is pending exit either flags a refresh when tracks were edited
        // or asks the presenter to save the cover.
        if (isReadOnly && isPendingExit) {
            if (isTrackEdited) shouldRefreshOnExit = true
            else presenter.saveCover()
        }
        setResult(Activity.RESULT_OK, intent)
        // Running animations are ended and the animator is removed before the activity finishes.
        binding.tracklist.itemAnimator?.endAnimations()
        binding.tracklist.itemAnimator = null
        super.finish()
    }

    override fun onSyncStart(status: SyncStatus) {
    }

    override fun onSyncQueued(status: SyncStatus) {
        // Mark the whole playlist as pending when the status belongs to this playlist
        if (status.currProductId == playlistId) {
            val adapter = binding.tracklist.adapter as ConcatAdapter
            val headerAdapter = adapter.adapters[0] as ProductHeaderAdapter
            headerAdapter.downloadState = ProductDownloadState.PENDING
            headerAdapter.notifyItemChanged(0)
        }
    }

    /**
     * Only events for this playlist move the header to PROGRESSING.
     */
    override fun onSyncProductStart(status: SyncStatus) {
        if (status.currProductId == playlistId) onDownloadProgressing()
    }

    /**
     * Only events for this playlist move the header to COMPLETE.
     */
    override fun onSyncProductComplete(status: SyncStatus) {
        if (status.currProductId == playlistId) onDownloadComplete()
    }

    /**
     * The header shows progress only while the bound service reports this playlist syncing. A
     * TrackListAdapter row is marked downloaded and cached only when downloaded equals total, so 5
     * of 5 marks it and 4 of 5 does nothing; a TrackProgressAdapter row gets every progress value.
     */
    override fun onSyncProgress(downloaded: Long, total: Long, status: SyncStatus) {
        if (syncService?.isProductSyncing(playlistId, ProductType.PLAYLIST.value) == true) onDownloadProgressing()
        // Update track download status
        (contentAdapter as? TrackListAdapter)?.apply {
            val index = indexOfTrackId(status.currTrackProductId)
            if (index != -1) {
                val item = tracks[index]
                if (downloaded == total) {
                    item.isDownloaded = true
                    item.isCached = true
                    notifyItemChanged(index)
                }
            }
        }
        (contentAdapter as? TrackProgressAdapter)?.apply {
            val index = indexOfTrack(status.currTrackProductId)
            if (index != -1) {
                markDownloaded(index, downloaded, total)
            }
        }
    }

    override fun onSyncCompleted(status: SyncStatus) {
    }

    override fun onSyncStopped(status: SyncStatus) {
    }

    override fun onSyncError(status: SyncStatus) {
    }

    override fun onSyncCancelled(status: SyncStatus) {
    }

    /**
     * Shows the header's download row, then returns when an ActionHeaderAdapter is in the list;
     * otherwise whatever is in slot 1 is removed and the track adapter is appended.
     */
    fun showDownloadHeader() {
        val adapter = binding.tracklist.adapter as ConcatAdapter
        val headerAdapter = adapter.adapters.find { it is ProductHeaderAdapter } as ProductHeaderAdapter
        headerAdapter.downloadVisibility = true
        headerAdapter.notifyItemChanged(0)
        if (adapter.adapters.any { it is ActionHeaderAdapter }) return
        adapter.removeAdapter(adapter.adapters[1])
        adapter.addAdapter(contentAdapter!!)
    }

    /**
     * The content screen opens with CLEAR_TOP only when it is enabled and the subscription
     * changed; otherwise an upgrade dialog is shown, which finishes this screen on dismiss when
     * the subscription changed. Both callers in this class pass true.
     */
    fun openContentOrDialog(isSubscriptionChanged: Boolean) {
        // Open plan
        if (config.isContentScreenEnabled && isSubscriptionChanged) {
            startActivityFor(ContentActivity::class) { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
        } else {
            val upgradeDialog = UpgradeDialog(this, false)
            if (isSubscriptionChanged) upgradeDialog.setOnDismissListener { finish() }
            upgradeDialog.show()
        }
    }

    private fun bindViews() {
        // Bind click listeners
        binding.artistImageContainer.onClick { onCoverClicked() }
        binding.artistImageCard.onClick { onCoverClicked() }
        binding.favoriteButton.onClick { onFavoriteClicked() }
        binding.artistImage.onClick { onCoverClicked() }
    }

    /**
     * Starts two loads: a blurred background in the app bar and a Thumbor image sized to the
     * artist-image width. Either one succeeding resumes the postponed enter transition, and the
     * URL is stored after both start.
     */
    fun loadCover(url: String) {
        binding.playlistContainer.loadCoverImage(imageManager.bindActivity(this), url) { onCoverLoaded() }
        val size = R.dimen.details_artist_image_width.asDimen(this)
        imageManager
            .bindActivity(this)
            .setUrl(url)
            .buildThumborUrl(size)
            .loadWithDefaults(binding.artistImage, onSuccess = this::onCoverLoaded)
        coverUrl = url
    }

    private fun onCoverLoaded() {
        supportStartPostponedEnterTransition()
    }

    /**
     * Builds "duration, separator, count", each part separated by a space. Video wins over
     * songs-only, so isVideo false with isSongsOnly true and a trackCount of 1 picks the
     * song-count plural for a quantity of 1, with 1 as the format argument.
     */
    fun updateSummary(trackCount: Int, duration: Int, isVideo: Boolean) {
        binding.summary.text = buildString {
            append(
                formatDuration(
                    duration,
                    this@PlaylistActivity,
                    showSeconds = false,
                    shouldIncludePlural = true,
                    shouldAbbreviateMinutes = true
                )
            )
            append(" ")
            append(getString(R.string.playlist_summary_separator))
            append(" ")
            if (isVideo) append(resources.getQuantityString(R.plurals.playlist_summary_video_count, trackCount, trackCount))
            else if (config.isSongsOnly) append(resources.getQuantityString(R.plurals.playlist_summary_song_count, trackCount, trackCount))
            else append(resources.getQuantityString(R.plurals.playlist_summary_track_count, trackCount, trackCount))
        }
    }

    /**
     * A null id becomes -1. A TrackListAdapter gets the pair (id, -1), and a TrackProgressAdapter
     * gets the id alone.
     */
    fun updateNowPlayingPosition(activeTrack: Int?) {
        // Posting avoids changing the adapter while the list is computing its layout
        (contentAdapter as? TrackListAdapter)?.let { trackAdapter ->
            if (binding.tracklist.isComputingLayout) {
                Handler(Looper.getMainLooper()).post { trackAdapter.setSelection((activeTrack ?: -1) to -1) }
            } else {
                trackAdapter.setSelection((activeTrack ?: -1) to -1)
            }
        }
        (contentAdapter as? TrackProgressAdapter)?.let { trackAdapter ->
            if (binding.tracklist.isComputingLayout) {
                Handler(Looper.getMainLooper()).post { trackAdapter.setPlayingId(activeTrack ?: -1) }
            } else {
                trackAdapter.setPlayingId(activeTrack ?: -1)
            }
        }
    }

    private fun onFavoriteClicked() {
        presenter.onFavoriteClicked()
    }

    private fun onCoverClicked() {
        // The cover is the collage of the first four tracks' images, so it is changed by editing the tracks.
        presenter.onEditClicked()
    }

    private fun onPlayClicked(view: View) {
        presenter.onPlayAllClicked()
    }

    /**
     * With downloads disabled in config the tap leads to the plan screen or the upgrade dialog;
     * otherwise the presenter handles the offline toggle.
     */
    private fun onDownloadClicked(view: View) {
        if (!config.isDownloadEnabled) openContentOrDialog(true)
        else presenter.onOfflineClicked()
    }

    /**
     * Without search access the tap leads to the plan screen or the upgrade dialog; otherwise
     * search opens with SINGLE_TOP, the same as the share menu item.
     */
    private fun onSearchClicked(view: View) {
        if (!hasSearchAccess()) openContentOrDialog(true)
        else openSearch(presenter.router, getSearchArgs(presenter.router), true) { addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) }
    }

    private fun onShuffleClicked(view: View) = presenter.onShuffleClicked()

    /**
     * The header's add action runs the same presenter call as the favourite button.
     */
    private fun onAddClicked(view: View) {
        presenter.onFavoriteClicked()
    }

    /**
     * Like onDownloadComplete and onDownloadReady, this assumes the header is at index 0 and
     * redraws only position 0.
     */
    fun onDownloadProgressing() {
        val adapter = binding.tracklist.adapter as ConcatAdapter
        val headerAdapter = adapter.adapters[0] as ProductHeaderAdapter
        headerAdapter.downloadState = ProductDownloadState.PROGRESSING
        headerAdapter.notifyItemChanged(0)
    }

    fun onDownloadComplete() {
        val adapter = binding.tracklist.adapter as ConcatAdapter
        val headerAdapter = adapter.adapters[0] as ProductHeaderAdapter
        headerAdapter.downloadState = ProductDownloadState.COMPLETE
        headerAdapter.notifyItemChanged(0)
    }

    fun onDownloadReady() {
        val adapter = binding.tracklist.adapter as ConcatAdapter
        val headerAdapter = adapter.adapters[0] as ProductHeaderAdapter
        headerAdapter.downloadState = ProductDownloadState.READY
        headerAdapter.notifyItemChanged(0)
    }

    /**
     * Each broadcast with this action reaches addToPlaylistReceiver until onDestroy unregisters
     * it.
     */
    private fun registerForAddToPlaylist() {
        val filter = IntentFilter("android.intent.action.ADD_TO_PLAYLIST_ACTION")
        registerReceiverCompat(addToPlaylistReceiver, filter)
    }

    /**
     * The playlist type falls back in order: video, then album view, then song, so a video
     * playlist is VIDEO even when album view is on. Track ids keep list order, and distinct keeps
     * each release id at its first occurrence.
     */
    fun openEditTracks(id: Int, tracklist: ArrayList<Track>, isVideo: Boolean) {
        val trackIds = tracklist.map { it.id }.toList()
        val releaseIds = tracklist.map { it.releaseId }.distinct()
        val type = when {
            isVideo -> PlaylistType.VIDEO
            config.isAlbumView -> PlaylistType.ALBUM
            else -> PlaylistType.SONG
        }
        PlaylistDialog(
            this,
            id,
            type,
            ArrayList(tracklist.map { PlaylistTrack(it.playlistTrackId, it.id) }),
            ArrayList(tracklist.map { it.releaseId }.distinct()),
            // The dialog's changed ids go to the presenter with the ids it opened with (PlaylistCallbackLambda 0).
            app.playlist2.PlaylistCallbackLambda(this, type, releaseIds, trackIds, 0)
        ).show()
    }

    /** The tracks loaded so far go below the header; explicit ones as the player settings allow. */
    fun bindTracks(tracks: List<Track>) =
        updateTracks(ArrayList(tracks), presenter.playlistFacade.connectivity.isExplicitContentEnabled())

    /** The list shows its skeleton again while the tracks are reloaded from the first page. */
    fun clearTracks() = resetListHeader()

    /**
     * The playlist's tracks kept offline were read: any of them means the download is complete;
     * none while a download was asked for means it is pending.
     */
    fun setPlaylistState(downloaded: List<*>?, offlineRequested: Boolean) {
        val headerAdapter = (binding.tracklist.adapter as ConcatAdapter).adapters[0] as ProductHeaderAdapter
        headerAdapter.downloadState = when {
            !downloaded.isNullOrEmpty() -> ProductDownloadState.COMPLETE
            // For example, an empty downloaded list with no offline request gives READY.
            offlineRequested -> ProductDownloadState.PENDING
            else -> ProductDownloadState.READY
        }
        headerAdapter.notifyItemChanged(0)
    }

    /**
     * Loading the playlist and loading its tracks both show the same general error toast.
     */
    fun showPlaylistFailure() {
        app.helpers.ViewUtils.showToast(R.string.error_general, this, 0)
    }

    fun showPlaylistTracksError() {
        app.helpers.ViewUtils.showToast(R.string.error_general, this, 0)
    }

    /**
     * The playlist's visibility as the presenter settles it after a visibility change: the new
     * state once the change went through, the unchanged one when it failed (as the product
     * sheet's change reports it, OptionsCallback 7).
     */
    fun setInPublicList(isPublic: Boolean) {
        app.helpers.ViewUtils.showToast(if (isPublic) R.string.became_public else R.string.became_private, this, 0)
    }

    /** The refreshed tracks are marked again with their download state. */
    fun onRefreshCompleted() = presenter.refreshTracks()

    /** The track collage became the cover: it is kept as the cover URL. */
    fun onCollagePrefetched(size: Int, url: String) {
        // Only the URL is kept; no image is loaded here.
        coverUrl = url
    }

    /**
     * Resumes the postponed enter transition, the same as a loaded cover does.
     */
    fun onHeaderBackgroundLoaded() = onCoverLoaded()

    /** An option of the playlist's menu sheet; PlaylistActionLambda 5 runs it and tells whether it was handled. */
    fun playlistActionClicked(option: Any?) = app.playlist2.PlaylistActionLambda(this, 5).invoke(option)

    /** Whether this app's build offers search (the settings resource's search flag); without it the header's search opens the plan. */
    private fun hasSearchAccess(): Boolean = config.searchEnabled

    companion object {
        /** Static field the dialog listeners read before acting on this screen (its class-init trigger). */
        const val cphandler = 0
    }
}
