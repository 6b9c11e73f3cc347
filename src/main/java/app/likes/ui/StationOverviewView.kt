/*
 * Shows a station screen: a gallery item whose look follows the sync state of one station, plus
 * daily and history shelves, with clicks forwarded to an injected presenter. Lifecycle hooks do
 * the wiring: create registers a media-controller callback once, resume binds the sync service
 * when it is running and pushes the current playback state to the presenter, pause releases the
 * sync service, and destroy unregisters the callback. Sync events change the gallery item only
 * when they concern the stored productId, which updateStationState sets. Each of the four gallery
 * states shows exactly one of its preview, badge, thumbnail and icon views.
 */
package app.likes.ui

import app.library.adapter.ShelfItemAdapter
import app.galsalin.AppConfig
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import binding.StationOverviewBinding
import app.fenririx.callbacks.ServiceConnectionHandler
import app.helpers.onClick
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.productlist.model.ProductListType
import com.galraro.data.realm.model.ProductType
import com.galraro.data.station.model.Station
import com.galraro.presentation.productlist.view.ProductListActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.service.sync.model.SyncStatus
import app.auth.dialog.UpgradeDialog
import app.helpers.ViewUtils
import app.helpers.initLayout
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleFrameLayout
import app.image.ThumborImageManager
import javax.inject.Inject
import app.landing.AlbumTracksAction
import app.launcher.AppLog
import app.mydownloads2.ActionLambda
import app.sync.notification.PlaylistSyncListener
import app.likes.presenter.PlayerPresenter
import app.likes.presenter.PlayerView
import util.ViewHelpers
import android.content.ServiceConnection

class StationOverviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LifecycleFrameLayout(
    context,
    attrs
), PlayerView, PlaylistSyncListener {
    val binding: StationOverviewBinding
    /**
     * Holds -1 when no station is set, so sync events carrying a real product id do not match it.
     */
    private var productId = -1
    var serviceConnection: ServiceConnection? = null
    var syncService: SyncServiceImpl? = null
    /**
     * Non-null only while registered with the media controller; dispatchCreate checks it to avoid
     * a second registration, and dispatchDestroy clears it.
     */
    private var mediaControllerCallback: StationPlaybackCallback? = null
    // last known playback state reported by the media controller
    var lastProductId: Int? = null
    @Inject
    lateinit var presenter: PlayerPresenter
    @Inject
    lateinit var imageManager: ThumborImageManager
    @Inject
    lateinit var mediaSession: MediaSessionCompat
    @Inject
    lateinit var config: AppConfig

    private fun getMediaControllerCallback(): StationPlaybackCallback = StationPlaybackCallback(this)

    /**
     * The queued, completed, cancelled, start and stopped events leave the gallery item as it is;
     * only progress, product start, product complete and error events change it.
     */
    override fun onSyncQueued(status: SyncStatus) {

    }

    override fun onSyncCompleted(status: SyncStatus) {

    }

    override fun onSyncCancelled(status: SyncStatus) {

    }

    override fun onSyncStart(status: SyncStatus) {

    }

    override fun onSyncStopped(status: SyncStatus) {

    }

    override fun onSyncProgress(downloaded: Long, total: Long, status: SyncStatus) {
        // The comparison with true treats a null syncService, as before binding or after pause,
        // the same as an inactive sync, so nothing changes.
        if (syncService?.isActive(productId, ProductType.STATION.value) == true) {
            showStationLayout()
        }
    }

    override fun onSyncProductComplete(status: SyncStatus) {
        if (status.currProductId == productId) {
            showStationLayout()
        }
    }

    override fun onSyncError(status: SyncStatus) {
        if (status.currProductId == productId) {
            showDefaultImages()
        }
    }

    override fun onSyncProductStart(status: SyncStatus) {
        // A product whose sync starts shows only the icon until a completion or error event
        // switches the layout again.
        if (status.currProductId == productId) {
            with(binding.galleryItem) {
                ViewUtils.hide(preview, null)
                ViewUtils.hide(badge, null)
                ViewUtils.hide(thumbnail, null)
                ViewUtils.show(icon, null)
            }
        }
    }


    fun updateStationState(productId: Int?) {
        // A null id is stored as -1, so later sync events for this view no longer match any
        // product.
        this.productId = productId ?: -1
        // For example, id 5 with the sync service reporting it active shows the badge; id 5 with
        // no bound service, or a null id, shows the preview.
        if (productId != null && syncService?.isActive(productId, ProductType.STATION.value) == true) {
            showStationLayout()
        } else {
            showPlaceholder()
        }
    }


    fun showPlaceholder() {
        with(binding.galleryItem) {
            ViewUtils.show(preview, null)
            ViewUtils.hide(badge, null)
            ViewUtils.hide(thumbnail, null)
            ViewUtils.hide(icon, null)
        }
    }

    fun showStationLayout() {
        with(binding.galleryItem) {
            ViewUtils.hide(preview, null)
            ViewUtils.show(badge, null)
            ViewUtils.hide(thumbnail, null)
            ViewUtils.hide(icon, null)
        }
    }

    fun showDefaultImages() {
        with(binding.galleryItem) {
            ViewUtils.hide(preview, null)
            ViewUtils.hide(badge, null)
            ViewUtils.show(thumbnail, null)
            ViewUtils.hide(icon, null)
        }
    }

    fun hideLayout() {
        // Hides the whole gallery item, unlike the four state methods, which toggle only its child
        // views.
        ViewUtils.hide(binding.galleryItem.root)
    }

    override fun dispatchCreate(savedInstanceState: Bundle?) {
        super.dispatchCreate(savedInstanceState)
        // dispatchCreate can run again on the same view, and this guard keeps the callback from
        // being registered twice.
        if (mediaControllerCallback == null) {
            mediaSession.controller?.let {
                // Sends the current track and playback state right away, because the callback
                // registered below reports only later changes.
                presenter.onPlaybackChanged(
                    it.metadata?.let { metadata -> ViewUtils.getTrackId(metadata) },
                    it.playbackState?.state
                )
                lastProductId = it.playbackState?.state
                mediaControllerCallback = getMediaControllerCallback()
                // The stored instance is the one dispatchDestroy must pass to unregisterCallback.
                it.registerCallback(mediaControllerCallback!!)
            }
        }
    }

    override fun dispatchResume() {
        super.dispatchResume()
        // The connection is made only when the sync service is already running, so resuming never
        // binds it when it is not running.
        if (SyncServiceImpl.isRunning()) {
            serviceConnection = ServiceConnectionHandler(this, 11)
            ViewUtils.bindService(context, SyncServiceImpl::class, serviceConnection!!)
        }
        // Playback may have changed while paused, so the presenter gets the current track and
        // state again on each resume.
        mediaSession.controller?.let {
            presenter.onPlaybackChanged(
                it.metadata?.let { metadata -> ViewUtils.getTrackId(metadata) },
                it.playbackState?.state
            )
            lastProductId = it.playbackState?.state
        }
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        mediaControllerCallback?.let {
            mediaSession.controller?.unregisterCallback(it)
        }
        mediaControllerCallback = null
    }

    override fun dispatchPause() {

        AppLog.log("><><><> remove StationOverviewView listener")
        // The listener is removed while syncService is still set, since it is cleared a few steps
        // later and the removal could not happen after that.
        syncService?.removeListener(this)
        serviceConnection?.let { context.unbindService(it) }
        // Both references are cleared so the next resume makes a fresh connection and so sync
        // progress checks see no service.
        syncService = null
        serviceConnection = null
        super.dispatchPause()
    }

    fun resetPlayerViews() {
        ViewUtils.show(binding.cover, null)
        ViewUtils.hide(binding.description, null)
        // Empties the play button and makes it non-clickable while keeping it fully opaque.
        binding.playButton.text = ""
        binding.playButton.alpha = 1f
        binding.playButton.isClickable = false
    }


    init {
        // Inflating with attachToRoot false and then calling addView puts the layout under this
        // frame before binding it.
        val view = LayoutInflater.from(context).inflate(R.layout.station_overview, this, false)
        addView(view)
        binding = StationOverviewBinding.bind(view)
        (context.applicationContext as TunedApplication).createFactory().inject(this)
        presenter.view = this
        presenter.listener = this
        ViewUtils.initLayout(binding.dailyLayout, context)
        binding.dailyList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The daily and history shelves are set up the same way and differ only in the index given
        // to ProductShelfConfigurer and SeeAllTextUpdater.
        ViewHelpers.setupAdapter(binding.dailyList, ShelfItemAdapter(ProductShelfConfigurer(this, context, 0), config, imageManager))
        // Turning off nested scrolling keeps these horizontal lists out of any parent's nested
        // scrolling.
        binding.dailyList.isNestedScrollingEnabled = false
        binding.dailyButton.onClick {
            presenter.playDailies()
        }

        ViewUtils.initLayout(binding.historyLayout, context)
        binding.historyList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        ViewHelpers.setupAdapter(binding.historyList, ShelfItemAdapter(ProductShelfConfigurer(this, context, 1), config, imageManager))
        binding.historyList.isNestedScrollingEnabled = false
        binding.historyButton.onClick {
            presenter.playPastDailies()
        }

        binding.galleryItem.root.onClick {
            presenter.onDownloadClicked()
        }

        // Both progress indicators start visible and both labels start hidden.
        ViewUtils.setVisible(binding.progressDaily, true)
        ViewUtils.setVisible(binding.progressHistory, true)
        ViewUtils.setVisible(binding.dailyLabel, false, SeeAllTextUpdater(this, 0))
        ViewUtils.setVisible(binding.historyLabel, false, SeeAllTextUpdater(this, 1))

        binding.dailyTitle.onClick {
            // The two titles open the product list with different types and indexes: daily uses
            // STATION_FEATURE_ARTIST with 0, history uses STATION_SIMILAR with 2.
            openProductList(ProductListType.STATION_FEATURE_ARTIST, 0)
        }
        binding.historyTitle.onClick {
            openProductList(ProductListType.STATION_SIMILAR, 2)
        }
        // The presenter gets the host lifecycle events through this delegate.
        lifecycleComponents.add(LifecycleDelegate(presenter))
        // The gallery item starts in the preview state until updateStationState picks another one.
        showPlaceholder()
    }

    fun playStation(station: Station, parentId: String?) {
        // Binds the music player service with an action that carries the station and parentId.
        ViewUtils.bindService(context, MusicPlayerServiceImpl::class, AlbumTracksAction(this, station, parentId, 9))
    }

    fun openProductList(type: ProductListType, index: Int) {
        // Starts ProductListActivity with an action that carries the list type, this view and the
        // index.
        ViewUtils.startActivity(context, ProductListActivity::class, false, ActionLambda(type, this, index, 7))
    }

    fun showSettingsDialog() {
        UpgradeDialog(context, false).show()
    }

}
