/*
 * Builds and drives an artist page: a top-tracks list, an albums shelf, four more product shelves,
 * and play and station buttons. Construction inflates the layout, takes dependencies from the
 * application's component, hands this view to an ArtistPagePresenter as both view and router, and
 * wires adapters and click handlers. Each resume registers a media controller callback, binds the
 * sync service, reapplies the explicit-content filter and cached-track marks, and restores the
 * playing-track selection. Each pause unregisters that callback, unbinds that service and clears
 * the fields, so the two calls must stay paired. Sync progress marks download progress on matching
 * top-track rows, and playback goes through short-lived bindings to the music player service.
 */
package app.artist

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galsalin.AppConfig
import app.artist.presenter.ArtistPagePresenter
import app.auth.dialog.UpgradeDialog
import app.dranera.DispatchingCallback
import app.binding.ArtistOverviewBinding
import app.bottomsheet.BottomSheetProductPicker
import callbacks.ResultCallback
import app.clicks.setOnSuspendClick
import app.fenririx.callbacks.ServiceConnectionHandler
import app.feed.receivers.ServiceConnectionCallback
import app.feed.receivers.UiActionHandler
import app.helpers.bindAction
import app.helpers.bindService
import app.helpers.bindServiceWithFlags
import app.helpers.collapseView
import app.helpers.hide
import app.helpers.ViewUtils.getTrackId as indexOfMetadata
import app.helpers.isEmptyMetadata
import utils.applyShelfHeight as setupLoader
import app.helpers.startActivity
import app.helpers.show
import app.image.ThumborImageManager
import dagger.internal.Preconditions
import app.intent.ProductIntentFactory
import app.launcher.AppLog
import compat.BuildChecks.requiresBindFlags as shouldBindImportant
import app.model.AvailabilityState
import app.model.CollectionState
import app.model.ItemType
import app.playlist2.PositionUpdater
import app.podcast.ui.ActivityResultCallback
import app.helpers.attachAdapter
import app.sync.notification.PlaylistSyncListener
import app.ui.host.ContentRowItem
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleFrameLayout
import com.google.gson.Gson
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.artist.model.Artist
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.playback.PlayerBinder
import app.playback.PlayerCommands
import app.playback.playTracks
import com.galraro.data.productlist.model.ProductListType
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserRepository
import com.galraro.presentation.contents.view.ContentActivity
import com.galraro.presentation.productlist.view.ProductListActivity
import com.galraro.presentation.productlist.view.ProductListHorizontalAdapter
import com.galraro.presentation.productlist.view.ProductListShelfAdapter
import app.tracklist.TrackListAdapter2
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.service.sync.model.SyncStatus
import app.artist.ShelfFadingEdgeAction as ArtistViewAction
import app.artist.ShelfAdapterConfigurer as ContentPresenter
import app.artist.ProductActionHandler as PlaylistFetchFunction

/**
 * Implements PlaylistSyncListener so the sync service can report to this view; of its callbacks
 * only onSyncProgress does any work.
 */
class ArtistOverviewView(
        context: Context,
        attrs: AttributeSet?
) : LifecycleFrameLayout(context, attrs), PlaylistSyncListener {

    constructor(context: Context) : this(context, null)

    // View bindings.
    val binding: ArtistOverviewBinding

    // View dependencies.
    lateinit var mediaSession: MediaSessionCompat
    /**
     * These lateinit dependencies are assigned in bindViews during init, so every later method can
     * use them; reading one earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var presenter: ArtistPagePresenter
    lateinit var imageManager: ThumborImageManager
    lateinit var config: AppConfig
    lateinit var gson: Gson

    // State.
    @JvmField
    var stationReady: Boolean? = null

    // Service bindings.
    @JvmField
    var syncService: SyncServiceImpl? = null
    /**
     * Holds the exact callback registered on resume, because mediaControllerCallback builds a new
     * object on each read and unregistering needs that same instance.
     */
    @JvmField
    var controllerCallback: ArtistMediaCallback? = null
    /**
     * Kept so pause can unbind the same connection that resume bound; null while paused.
     */
    @JvmField
    var serviceConnection: ServiceConnectionHandler? = null

    // Listeners.
    @JvmField
    var productPicker: BottomSheetProductPicker? = null
    /**
     * Read by setupProductPicker; a missing listener or a null result counts as
     * CollectionState.NONE.
     */
    var getCollectionStatusListener: (() -> CollectionState?)? = null
    var onMoreOptionSelectedListener: ResultCallback? = null

    /**
     * Inflates without attaching, adds the root itself and binds it, and only then runs bindViews,
     * which needs binding and assigns the lateinit dependencies; binding is a val, so it must be
     * set here.
     */
    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.content_screen, this, false)
        addView(view)
        binding = ArtistOverviewBinding.bind(view)
        bindViews(context)
    }

    /**
     * Undoes dispatchResume: detaches from the sync service, unbinds the connection and
     * unregisters the media callback, leaving all three fields null until the next resume.
     */
    override fun dispatchPause() {
        super.dispatchPause()
        AppLog.info("><><><> remove ArtistOverviewView listener")
        // Listener removal comes before the fields are cleared, since it goes through syncService.
        syncService?.removeListener(this)
        serviceConnection?.let { connection -> context.unbindService(connection) }
        syncService = null
        serviceConnection = null
        // Media controller callback.
        val mediaHandler = controllerCallback
        // Unregisters the stored instance; with no stored callback, for example when the session
        // had no controller at resume, nothing is unregistered.
        if (mediaHandler != null) {
            mediaSession.controller?.unregisterCallback(mediaHandler)
        }
        controllerCallback = null
    }

    /**
     * Resume order: media callback, sync service binding, explicit-content filter, cached-track
     * refresh, then the playing-track selection, which the early return below can skip.
     */
    override fun dispatchResume() {
        super.dispatchResume()
        // Media controller callback.
        val controller = mediaSession.controller
        if (controller != null) {
            val callback = mediaControllerCallback
            controllerCallback = callback
            controller.registerCallback(callback)
        }
        // Service connection.
        serviceConnection = ServiceConnectionHandler(this, 8)
        // When shouldBindImportant holds, the service is bound with BIND_AUTO_CREATE plus
        // BIND_IMPORTANT; otherwise the plain bindService helper is used.
        if (shouldBindImportant()) {
            bindServiceWithFlags(
                context,
                SyncServiceImpl::class,
                serviceConnection!!,
                Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT
            )
        } else {
            context.bindService(SyncServiceImpl::class, serviceConnection!!)
        }

        // Apply content filters.
        val view = presenter.view
        val repository = presenter.facade
        // Both adapters get the same explicit-content setting, so a change made while paused shows
        // on return; the casts rely on the adapter types installed in bindViews.
        val allowExplicit = repository.playerSettings.isExplicitContentEnabled()
        val binding = view.binding
        (binding.topTracksList.adapter as TrackListAdapter2).setAllowExplicit(allowExplicit)
        (binding.productList.adapter as ProductListHorizontalAdapter).setExplicitFilter(allowExplicit)

        // Refresh the cached top tracks.
        val list = presenter.tracks
        // Tracks are passed through markCachedTracks and stored back on the presenter, so the rows
        // and presenter.tracks agree; skipped while the presenter has no tracks.
        if (list != null) {
            val cachedTracks = repository.markCachedTracks(list)
            presenter.tracks = cachedTracks
            (presenter.view.binding.topTracksList.adapter as TrackListAdapter2).updateTracks(cachedTracks)
        }

        // Scroll to the playing track.
        val metadataHandler = mediaSession.controller
        // Metadata that isEmptyMetadata accepts ends resume here without touching the selection; a
        // missing controller or missing metadata falls through.
        if (metadataHandler != null) {
            val mediaMetadata = metadataHandler.metadata
            if (mediaMetadata != null && isEmptyMetadata(mediaMetadata)) {
                return
            }
        }

        // Find the index of the current playing track.
        val mediaHandler = mediaSession.controller
        val curMetadata = mediaHandler?.metadata
        // With no metadata the index is null, which scrollToTrack turns into -1.
        val currIndex = if (curMetadata != null) indexOfMetadata(curMetadata) else null
        scrollToTrack(currIndex)
    }

    /**
     * Picks the play label from two config flags; for example compactLayout true with
     * hasSecondaryPlay false gives button_play_all, and both false gives button_play_all_upper.
     */
    private val playButtonStringRes: Int
        get() = when {
            config.compactLayout && config.hasSecondaryPlay -> R.string.content_screen_play_all_upper
            config.compactLayout -> R.string.button_play_all
            config.hasSecondaryPlay -> R.string.content_screen_play_all
            else -> R.string.button_play_all_upper
        }

    companion object {
        /**
         * Fills a product picker for the artist; the collection status falls back to NONE and the
         * station status is read from stationReady at this moment.
         */
        @JvmStatic
        fun setupProductPicker(artist: Artist, view: ArtistOverviewView, picker: BottomSheetProductPicker) {
            picker.itemType = ItemType.ARTIST
            picker.product = artist
            val status = view.getCollectionStatusListener?.invoke() ?: CollectionState.NONE
            picker.collectionStatus = status
            // Later station changes reach a picker only through productPicker in showStationReady
            // and showStationDisabled.
            picker.stationStatus = view.artistStationStatus
            picker.onConfigure = PlaylistFetchFunction(view, 8)
        }
    }

    /**
     * The sync callbacks other than onSyncProgress do nothing in this view.
     */
    override fun onSyncQueued(status: SyncStatus) {
    }

    override fun onSyncStart(status: SyncStatus) {
    }

    override fun onSyncCancelled(status: SyncStatus) {
    }

    override fun onSyncError(status: SyncStatus) {
    }

    override fun onSyncProductStart(status: SyncStatus) {
    }

    override fun onSyncProductComplete(status: SyncStatus) {
    }

    override fun onSyncProgress(progress: Long, total: Long, status: SyncStatus) {
        with(binding.topTracksList.adapter as TrackListAdapter2) {
            // indexOfTrack gives -1 when the track being synced is not among the top tracks, and
            // then no row is marked.
            val index = indexOfTrack(status.currTrackProductId)
            if (index != -1) {
                markDownloaded(index, progress, total)
            }
        }
    }

    override fun onSyncCompleted(status: SyncStatus) {
    }

    override fun onSyncStopped(status: SyncStatus) {
    }

    /**
     * Maps the tri-state flag: true gives READY, false gives DISABLED, and null, meaning neither
     * station method has run yet, gives PENDING_UPDATE.
     */
    private val artistStationStatus: AvailabilityState
        get() = when (stationReady) {
            true -> AvailabilityState.READY
            false -> AvailabilityState.DISABLED
            else -> AvailabilityState.PENDING_UPDATE
        }

    /**
     * Builds a new ArtistMediaCallback on every read, which is why dispatchResume keeps the
     * instance it registers.
     */
    private val mediaControllerCallback: ArtistMediaCallback
        get() = ArtistMediaCallback(this)

    /**
     * Runs once from init: resolves dependencies, attaches the presenter, then installs layout
     * managers, adapters and click handlers on every list, button and header, and sets starting
     * states.
     */
    private fun bindViews(context: Context) {
        // Dependencies.
        val application = context.applicationContext
        // Requires the application object to be a TunedApplication; anything else makes this cast
        // throw.
        val factory = (application as TunedApplication).createFactory()
        presenter = factory.homePresenterProvider0.get() as ArtistPagePresenter

        val module = factory.appComponent
        val providedImageManager = module.thumborImageManager
        // Each component-provided dependency is checked for null before it is stored in its
        // lateinit field.
        Preconditions.checkNotNullFromComponent(providedImageManager)
        imageManager = providedImageManager
        val providedMediaSession = module.mediaSession
        Preconditions.checkNotNullFromComponent(providedMediaSession)
        mediaSession = providedMediaSession
        val providedConfig = module.appConfig
        Preconditions.checkNotNullFromComponent(providedConfig)
        config = providedConfig
        val providedGson = module.gson
        Preconditions.checkNotNullFromComponent(providedGson)
        gson = providedGson

        // Attach the presenter.
        presenter.view = this
        // presenter.view must be this view, since dispatchResume reaches the adapters through
        // presenter.view.binding.
        presenter.router = this

        // Setup top tracks.
        binding.topTracksList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val settings = presenter.facade.userRepository.settings
        // Lyrics and chord charts default to enabled when the user has no settings yet.
        val allowLyrics = settings?.allowLyrics ?: true
        val chordSettings = presenter.facade.userRepository.settings
        val allowChordCharts = chordSettings?.allowChordCharts ?: true
        binding.topTracksList.adapter = TrackListAdapter2(
            context,
            config,
            5,
            lyricsEnabled = allowLyrics,
            chordChartsEnabled = allowChordCharts,
            itemListener = UiActionHandler(this, 9),
            clickListener = PlaylistFetchFunction(this, 9),
            menuListener = PlaylistFetchFunction(this, 10),
        )
        // The list does not take part in nested scrolling, so scrolling goes to the page around it
        // rather than to the list.
        binding.topTracksList.isNestedScrollingEnabled = false

        binding.topTracksButton.setOnSuspendClick(ArtistActionCoroutine(this, null, 12))

        binding.productList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.productList.adapter = ProductListHorizontalAdapter(PlaylistFetchFunction(this, 11), config, imageManager)
        binding.productList.isNestedScrollingEnabled = false

        binding.productListButton.setOnSuspendClick(ArtistActionCoroutine(this, null, 13))

        // Setup list loaders.
        binding.fourthShelfSection.setupLoader(context)

        // Setup lists.
        binding.fourthShelfList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Each shelf gets the same setup: a loader on its section, a horizontal layout manager, a
        // ProductListShelfAdapter with its own ContentPresenter, nested scrolling off, and a click
        // handler on its button.
        binding.fourthShelfList.attachAdapter(
            ProductListShelfAdapter(ContentPresenter(this, context, 4), config, imageManager)
        )
        binding.fourthShelfList.isNestedScrollingEnabled = false

        binding.fourthShelfButton.setOnSuspendClick(ArtistActionCoroutine(this, null, 14))

        // Setup list loaders.
        binding.firstShelfSection.setupLoader(context)

        // Setup lists.
        binding.firstShelfList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.firstShelfList.attachAdapter(
            ProductListShelfAdapter(ContentPresenter(this, context, 0), config, imageManager)
        )
        binding.firstShelfList.isNestedScrollingEnabled = false

        binding.firstShelfButton.setOnSuspendClick(ArtistActionCoroutine(this, null, 0))

        // Setup list loaders.
        binding.albumsSection.setupLoader(context)

        // Setup lists.
        binding.albumsList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.albumsList.attachAdapter(
            ProductListShelfAdapter(ContentPresenter(this, context, 1), config, imageManager)
        )
        binding.albumsList.isNestedScrollingEnabled = false

        binding.albumsButton.setOnSuspendClick(ArtistActionCoroutine(this, null, 1))

        // Setup list loaders.
        binding.secondShelfSection.setupLoader(context)

        // Setup lists.
        binding.secondShelfList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.secondShelfList.attachAdapter(
            ProductListShelfAdapter(ContentPresenter(this, context, 2), config, imageManager)
        )
        binding.secondShelfList.isNestedScrollingEnabled = false

        binding.secondShelfButton.setOnSuspendClick(ArtistActionCoroutine(this, null, 2))

        // Setup list loaders.
        binding.thirdShelfSection.setupLoader(context)

        // Setup lists.
        binding.thirdShelfList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.thirdShelfList.attachAdapter(
            ProductListShelfAdapter(ContentPresenter(this, context, 3), config, imageManager)
        )
        binding.thirdShelfList.isNestedScrollingEnabled = false

        binding.thirdShelfButton.setOnSuspendClick(ArtistActionCoroutine(this, null, 3))

        // Set other click listeners.
        binding.headerImage.setOnSuspendClick(ArtistActionCoroutine(this, null, 4))
        binding.topTracksHeader.setOnSuspendClick(ArtistActionCoroutine(this, null, 5))
        binding.infoPanel.setOnSuspendClick(ArtistActionCoroutine(this, null, 6))
        binding.fourthShelfHeader.setOnSuspendClick(ArtistActionCoroutine(this, null, 7))
        binding.firstShelfHeader.setOnSuspendClick(ArtistActionCoroutine(this, null, 8))
        binding.albumsHeader.setOnSuspendClick(ArtistActionCoroutine(this, null, 9))
        binding.secondShelfHeader.setOnSuspendClick(ArtistActionCoroutine(this, null, 10))
        binding.thirdShelfHeader.setOnSuspendClick(ArtistActionCoroutine(this, null, 11))

        // The content row and a delegate around the presenter are added to the base layout's
        // lifecycleComponents.
        lifecycleComponents.add(ContentRowItem(binding.contentView))
        lifecycleComponents.add(LifecycleDelegate(presenter))

        // Setup default states.
        if (!config.contentFrameEnabled) binding.contentFrame.collapseView()
        // Outside the compact layout the station button starts with the background_cover image.
        if (!config.compactLayout) binding.stationButton.setImageResource(R.drawable.background_cover)
        binding.albumsTitle.bindAction(true)
        binding.firstShelfTitle.bindAction(true)
        binding.secondShelfTitle.bindAction(true)
        binding.thirdShelfTitle.bindAction(true)
        binding.fourthShelfTitle.bindAction(true)
        // The five tab frames get bindAction with false, each with its own ArtistViewAction,
        // unlike the shelf titles above, which get true with no action.
        binding.tabFrameOne.bindAction(false, ArtistViewAction(this, 0))
        binding.tabFrameTwo.bindAction(false, ArtistViewAction(this, 5))
        binding.tabFrameThree.bindAction(false, ArtistViewAction(this, 10))
        binding.tabFrameFour.bindAction(false, ArtistViewAction(this, 12))
        binding.tabFrameFive.bindAction(false, ArtistViewAction(this, 13))
    }

    // Presenter block.

    fun updatePlayControls() {
        // Hides the whole top-tracks block and shows the layout's main button dimmed to half
        // opacity: the station button outside the compact layout, the play button inside it.
        binding.topTracksHeader.hide()
        binding.topTracksSection.hide()
        if (!config.compactLayout) {
            binding.stationButtonLoader.hide()
            binding.stationButton.show()
            binding.stationButton.alpha = .5f
        } else {
            binding.playButtonLoader.hide()
            // A true showPlayButton hides the icon and puts the text label from
            // playButtonStringRes on the button instead; the same rule repeats in the other
            // methods.
            val hidden = config.showPlayButton
            if (hidden) {
                binding.playButtonIcon.hide()
                binding.playButton.setText(playButtonStringRes)
            } else {
                binding.playButtonIcon.show()
            }
            binding.playButton.alpha = .5f
        }
    }

    fun updateMediaControls() {
        // Opposite split to updatePlayControls: outside the compact layout the play button is set
        // up, inside it the station button is shown; opacity is left as it was.
        if (!config.compactLayout) {
            binding.playButtonLoader.hide()
            val isVisible = config.showPlayButton
            if (isVisible) {
                binding.playButtonIcon.hide()
                binding.playButton.setText(playButtonStringRes)
            } else {
                binding.playButtonIcon.show()
            }
        } else {
            binding.stationButtonLoader.hide()
            binding.stationButton.show()
        }
    }

    /**
     * Shows the albums block with its header clickable, replaces the loader and placeholder with
     * the list, and hands the items to the shelf adapter along with the footer-row flag.
     */
    fun showAlbums(albums: List<Any>, shouldShowLoader: Boolean) {
        binding.albumsHeader.show()
        binding.albumsSection.show()
        // The more-text and the arrow get opposite flags from config.isListExpanded.
        binding.albumsMoreText.bindAction(config.isListExpanded, ArtistViewAction(this, 7))
        binding.albumsArrow.bindAction(!config.isListExpanded)
        binding.albumsHeader.isClickable = true
        binding.albumsLoader.hide()
        binding.albumsPlaceholder.hide()
        binding.albumsList.show()
        (binding.albumsList.adapter as ProductListShelfAdapter).apply {
            showFooterRow = shouldShowLoader
            setItems(albums)
        }
    }

    /**
     * Fills the top tracks and enables the main button at full opacity; outside the compact layout
     * that is the station button, inside it the play button.
     */
    fun showTracks(tracks: List<Track>) {
        binding.topTracksMoreText.bindAction(config.isListExpanded, ArtistViewAction(this, 8))
        binding.topTracksArrow.bindAction(!config.isListExpanded)
        binding.topTracksHeader.isClickable = true
        binding.topTracksLoader.hide()
        binding.topTracksList.show()
        if (!config.compactLayout) {
            binding.stationButtonLoader.hide()
            binding.stationButton.alpha = 1f
            // This class gives the station and play buttons click handlers only here, so they
            // become clickable once tracks have been shown.
            binding.stationButton.setOnSuspendClick(ArtistActionCoroutine(this, null, 17))
        } else {
            binding.playButtonLoader.hide()
            binding.playButton.alpha = 1f
            val isVisible = config.showPlayButton
            if (isVisible) {
                binding.playButtonIcon.hide()
                binding.playButton.setText(playButtonStringRes)
            } else {
                binding.playButtonIcon.show()
            }
            binding.playButton.setOnSuspendClick(ArtistActionCoroutine(this, null, 18))
        }
        // Scroll to the playing track.
        val currentMetadata = mediaSession.controller?.metadata
        // Same test as in dispatchResume: the selection is set unless the current metadata exists
        // and isEmptyMetadata accepts it.
        if (currentMetadata == null || !isEmptyMetadata(currentMetadata)) {
            val metadata = mediaSession.controller?.metadata
            val index = if (metadata != null) indexOfMetadata(metadata) else null
            scrollToTrack(index)
        }
        (binding.topTracksList.adapter as TrackListAdapter2).updateTracks(tracks)
        binding.topTracksEmptyView.hide()
    }

    /**
     * Marks the row of the given track as selected in the top-tracks adapter.
     */
    fun scrollToTrack(trackId: Int?) {
        val list = binding.topTracksList
        val adapter = list.adapter as TrackListAdapter2?
        if (list.isComputingLayout) {
            // While the RecyclerView is computing its layout, the change is posted to the main
            // looper instead of applied now.
            Handler(Looper.getMainLooper()).post(PositionUpdater(adapter, trackId, 2))
        } else {
            // Otherwise it is applied at once, with null becoming -1; for example
            // scrollToTrack(null) sets -1.
            adapter?.setSelectedTrackId(trackId ?: -1)
        }
    }

    /**
     * Opens a new picker for the track on each call; it is not stored in productPicker, so station
     * status updates do not reach it.
     */
    fun showTrackMenu(track: Track) {
        // Show the popup.
        val listener = DispatchingCallback(2, track, this)
        val product = BottomSheetProductPicker(context, listener)
        product.show()
    }

    /**
     * Shows the empty view in place of the list, hides the more-text and arrow, makes the header
     * unclickable and leaves the main button dimmed at half opacity.
     */
    fun showEmptyState() {
        binding.topTracksMoreText.hide()
        binding.topTracksArrow.hide()
        binding.topTracksHeader.isClickable = false

        binding.topTracksLoader.hide()
        binding.topTracksEmptyView.show()
        binding.topTracksList.hide()
        if (!config.compactLayout) {
            binding.stationButtonLoader.hide()
            binding.stationButton.show()
            binding.stationButton.alpha = .5f
        } else {
            binding.playButtonLoader.hide()

            val isVisible = config.showPlayButton
            if (isVisible) {
                binding.playButtonIcon.hide()
                binding.playButton.setText(playButtonStringRes)
            } else {
                binding.playButtonIcon.show()
            }
            binding.playButton.alpha = .5f
        }
    }

    /**
     * stationReady is set first so that artistStationStatus already reads READY when it is pushed
     * to the open picker below.
     */
    fun showStationReady() {
        stationReady = true
        if (!config.compactLayout) {
            binding.playButtonLoader.hide()
            val isVisible = config.showPlayButton
            if (isVisible) {
                binding.playButtonIcon.hide()
                binding.playButton.setText(playButtonStringRes)
            } else {
                binding.playButtonIcon.show()
            }
            binding.playButton.alpha = 1f
            // Only the non-compact branch pushes the new status to productPicker, and only when a
            // picker is set.
            productPicker?.updateStationStatus(artistStationStatus)
        } else {
            binding.stationButtonLoader.hide()
            binding.stationButton.show()
            binding.stationButton.alpha = 1f
        }
    }

    /**
     * Mirrors showStationReady with stationReady false, half opacity and a DISABLED status pushed
     * to the picker.
     */
    fun showStationDisabled() {
        stationReady = false
        if (!config.compactLayout) {
            binding.playButtonLoader.hide()
            val isVisible = config.showPlayButton
            if (isVisible) {
                binding.playButtonIcon.hide()
                binding.playButton.setText(playButtonStringRes)
            } else {
                binding.playButtonIcon.show()
            }
            binding.playButton.alpha = .5f
            productPicker?.updateStationStatus(artistStationStatus)
        } else {
            binding.stationButtonLoader.hide()
            binding.stationButton.show()
            binding.stationButton.alpha = .5f
        }
    }

    // App flow block.

    fun showContentOrUpgrade(hasContent: Boolean) {
        // Both the config flag and hasContent must hold to open ContentActivity; otherwise the
        // upgrade dialog is shown.
        if (config.canOpenContent && hasContent) {
            context.startActivity(ContentActivity::class, ActivityResultCallback(21))
        } else {
            UpgradeDialog(context, false).show()
        }
    }

    fun openProductList(type: ProductListType, artist: Artist) {
        // Starts ProductListActivity with a ProductIntentFactory built from the list type, this
        // view and the artist.
        context.startActivity(ProductListActivity::class, ProductIntentFactory(type, this, artist, 5))
    }

    fun playStation(station: Station) {
        // Playback is handed to a ServiceConnectionCallback holding the station and this view,
        // bound to the music player service.
        val connection = ServiceConnectionCallback(5, station, this)
        context.bindService(MusicPlayerServiceImpl::class, connection)
    }

    /**
     * Plays the artist's [tracks] from [index] in the music service, the artist as their source:
     * the service is bound once, handed the queue and unbound again; with [startPlayback] off the
     * queue is loaded paused.
     */
    fun playTracks(artist: Artist, tracks: List<*>, index: Int?, startPlayback: Boolean) {
        // The local copy is captured by the connection below, so bind and unbind use the same
        // Context.
        val context = context
        context.bindService(MusicPlayerServiceImpl::class, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                // Every element must be a Track, because the cast throws otherwise.
                PlayerCommands.playTracks((binder as PlayerBinder).service, tracks.map { it as Track }, artist, index,
                    startPlayback = startPlayback)
                // Here this is the anonymous connection, the same object passed to bindService, so
                // the binding ends right after the queue is handed over.
                context.unbindService(this)
            }

            // A dropped connection needs no handling, since the binding is already released on
            // connect.
            override fun onServiceDisconnected(name: ComponentName) {}
        })
    }
}
