/*
 * Runs the detail screen for one audiobook: a collapsing app bar with blurred artwork and title,
 * over a RecyclerView whose ConcatAdapter holds a product header, an action header and a footer.
 * The injected presenter gets this activity as both view and router, and drives the screen through
 * calls such as bindAudiobook, showActions, hideActions and setInCollection. onResume/onPause pair
 * a media-controller callback with a bound sync service, and onStart/onStop pair a play-status
 * broadcast receiver. Sync callbacks move the header's download state and chapter flags. Static
 * companion functions fold chapter playback into chapter rows and the overall progress bar.
 */
package com.galraro.presentation.audiobook.view

import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.appbar.AppBarLayout
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.product.model.ProductDownloadState
import com.galraro.data.realm.model.ProductType
import com.galraro.presentation.common.CenterScrollLinearLayoutManager
import app.audiobook2.AudiobookFooterAdapter
import app.audiobook2.AudiobookChapterAdapter
import app.audiobook2.AudiobookEventHandler
import android.content.Context
import app.ui.list.ActionHeaderAdapter
import app.ui.list.ProductHeaderAdapter
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.service.sync.model.SyncStatus
import app.bottomsheet.BottomSheetProductPicker as CollectionController
import android.content.ServiceConnection
import databinding.AudiobookBinding
import app.helpers.bindService
import app.helpers.bindServiceWithFlags
import app.helpers.chapterId as getChapterId
import app.helpers.statusBarHeight
import app.helpers.toolbarHeight
import extensions.getTopupProducts
import app.helpers.isListened as isAllPlayed
import app.helpers.isChapter as isAudiobookChapter
import app.helpers.loadBlurredBackground
import app.helpers.registerReceiverCompat
import extensions.setOnSingleClickListener
import app.helpers.tint as setTintColor
import app.helpers.showIf
import extensions.showTopupSelector
import app.helpers.totalDuration as sumDuration
import app.helpers.listenedDuration as sumElapsedTime
import app.image.ThumborImageManager
import javax.inject.Inject
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.ui.host.BackPressCallback
import app.helpers.onClick
import app.launcher.AppLog as Logger
import compat.BuildChecks as MediaControllerWrapper
import app.model.CollectionState
import navigation.Navigator
import app.player.callbacks.PlaybackCallbackAdapter
import app.audiobook.AudiobookPresenter
import app.feed.receivers.ReceiverDispatcher as ActivityBroadcastReceiver
import app.resources.ResourceUtils
import app.fenririx.callbacks.ServiceConnectionHandler as SyncServiceConnection
import app.galsalin.AppConfig
import app.sync.notification.PlaylistSyncListener

/**
 * Implements PlaylistSyncListener so the sync service can report download progress; onPause
 * removes this activity from the service's listeners.
 */
class AudiobookActivity : LifecycleActivity(), PlaylistSyncListener {
    /**
     * Injected in onCreate through the application's factory, so nothing may read these fields
     * before that call.
     */
    @Inject
    lateinit var presenter: AudiobookPresenter

    @Inject
    lateinit var imageManager: ThumborImageManager

    @Inject
    lateinit var mediaSession: MediaSessionCompat

    @Inject
    lateinit var config: AppConfig

    /**
     * Null until a connection fills it, and again after onPause; every use goes through ?. so sync
     * checks made while unbound do nothing.
     */
    var syncService: SyncServiceImpl? = null
    var serviceConnection: ServiceConnection? = null


    /**
     * Toolbar background once the app bar is fully collapsed; read from resources in onCreate.
     */
    var headerColor = 0
    /**
     * Tri-state: null is shown to the collection picker as PENDING_UPDATE, true and false as in or
     * not in the collection.
     */
    var inCollection: Boolean? = null
    var collectionController: CollectionController? = null
    /**
     * Kept so onPause unregisters the same callback instance that onResume registered.
     */
    private var mediaCallback: PlaybackCallbackAdapter? = null
    /**
     * Null until onCreateOptionsMenu runs; later visibility updates use ?. and are simply skipped
     * before then, which is why onCreateOptionsMenu recomputes visibility itself.
     */
    private var addToCollectionItem: MenuItem? = null
    private var downloadItem: MenuItem? = null

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding: AudiobookBinding by lazy {
        AudiobookBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Holds -1 until bindAudiobook stores the real id; every sync callback compares product ids
     * against it to ignore events for other products.
     */
    private var audiobookId = -1

    /**
     * Registered in onStart and unregistered in onStop, so play-status updates arrive only while
     * the screen is visible.
     */
    private val playStatusReceiver = ActivityBroadcastReceiver(this, 14)

    /**
     * Assigned in setupListAndGrid; sync callbacks and the companion functions read its chapters,
     * so they depend on onCreate having finished.
     */
    lateinit var audiobookChapterAdapter: AudiobookChapterAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        (applicationContext as TunedApplication).createFactory().inject(this)

        // Top margin is status bar plus toolbar height so the frame starts below the overlaid
        // toolbar; the bottom margin is -8dp in pixels, e.g. -16 at density 2, truncated toward
        // zero by toInt.
        val params = binding.tuneFrameLayout.layoutParams as FrameLayout.LayoutParams
        params.topMargin =
            statusBarHeight() +
                    toolbarHeight()
        params.bottomMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            -8f,
            resources.displayMetrics
        ).toInt()

        // Reassigning the params is what makes the edited margins take effect.
        binding.tuneFrameLayout.layoutParams = params

        // Both roles point at this activity; the download menu action later reads the router back
        // from the presenter.
        presenter.view = this
        presenter.router = this

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.navigationIcon?.let { drawable ->
            drawable.setTintColor(Color.WHITE)
        }
        headerColor = ContextCompat.getColor(this, R.color.headerDark)

        // total scroll range of the app bar, read on the first offset change
        var scrollRange = 0
        // Collapsed means the offset has reached minus the full range, e.g. range 400 and offset
        // -400 give 0; at -399 the toolbar stays transparent and its title hidden.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (scrollRange == 0) scrollRange = appBarLayout.totalScrollRange
            val collapsed = scrollRange + verticalOffset == 0
            binding.toolbar.setBackgroundColor(if (collapsed) headerColor else Color.TRANSPARENT)
            binding.toolbar.setTitleTextColor(if (collapsed) Color.WHITE else Color.TRANSPARENT)
        })

        setupListAndGrid()
    }

    private fun setupListAndGrid() {
        // no change animations when chapter items are rebound
        val itemAnimator = binding.rv.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false

        // The header, action header and footer are concatenated in that order, which fixes the
        // indices 0, 1 and 2 that every cast of binding.rv.adapter in this class relies on;
        // reordering them would break those casts.
        binding.rv.layoutManager = CenterScrollLinearLayoutManager(this)

        val infoHeaderAdapter = ProductHeaderAdapter(
            config,
            ProductType.AUDIOBOOK,
            ::showAlbumLibrary,
            ::onProductCollectionChange,
            ::onDownloadClicked,
            onDownloadInfoClick = ::onDownloadInfoClick
        )
        val actionHeaderAdapter = ActionHeaderAdapter(null)
        val footerAdapter =
            AudiobookFooterAdapter(config, imageManager, ::onBookReviewClick, ::onReportIssueClick, ::showAudiobookAuthor, ::onOptionsClick)
        binding.rv.adapter = ConcatAdapter(infoHeaderAdapter, actionHeaderAdapter, footerAdapter)

        audiobookChapterAdapter = AudiobookChapterAdapter(AudiobookEventHandler(this, 0), AudiobookEventHandler(this, 5))

        binding.albumArt.onClick { presenter.playAll() }

        // The presenter is wrapped and added to the host's component list alongside a back-press
        // callback.
        components.add(LifecycleDelegate(presenter))
        components.add(BackPressCallback(this, true))

        // Must run after the ConcatAdapter is set, since it casts binding.rv.adapter and marks
        // header row 0 as ready.
        showDownloadReady()
    }

    /**
     * Both items start hidden until showActions sets contentLoaded, because their visibility is
     * computed from it here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_item, menu)
        addToCollectionItem = menu.findItem(R.id.actionAddToCollection)
        downloadItem = menu.findItem(R.id.actionDownload)
        addToCollectionItem?.isVisible = isMenuItemAddToCollectionVisible()
        downloadItem?.isVisible = isDownloadAvailable()
        return super.onCreateOptionsMenu(menu)

    }

    /**
     * Offered only once content has loaded and the config enables downloads.
     */
    private fun isDownloadAvailable(): Boolean {
        return contentLoaded && isDownloadAllowed()
    }

    /** Downloads are offered where the app's config turns them on (as on the playlist screen). */
    private fun isDownloadAllowed() = config.isDownloadEnabled

    /**
     * Returns true for every item, including the else branch whose super result is discarded.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> Navigator.finish(this)
            R.id.actionDownload -> {
                // Opens the top-up selector through the presenter's router with the router's
                // top-up products and an empty completion block.
                val router = presenter.router
                router.showTopupSelector(router.getTopupProducts(), true) {}
            }
            R.id.actionAddToCollection -> presenter.toggleBookmark()
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }


    /**
     * Set to true only by showActions; nothing shown here resets it.
     */
    private var contentLoaded = false
    /**
     * The listener is removed while the service reference still exists, then the connection is
     * unbound and both references cleared so onResume starts from a fresh connection.
     */
    override fun onPause() {
        Logger.debug("><><><> remove AudiobookActivity listener")
        syncService?.removeListener(this)

        serviceConnection?.let { unbindService(it) }
        syncService = null
        serviceConnection = null


        // Unregisters from the controller current now, and only if a callback was registered in
        // onResume.
        mediaCallback?.let {
            mediaSession.controller?.unregisterCallback(it)
        }
        mediaCallback = null

        super.onPause()
    }

    //region sync/Download
    override fun onResume() {
        super.onResume()

        // A new callback is made on every resume; the pairing with onPause keeps at most one
        // registered.
        mediaSession.controller?.let { controller ->
            val callback = PlaybackCallbackAdapter(this, 7)
            mediaCallback = callback
            controller.registerCallback(callback)
        }

        // The !! below holds because the field is assigned here on the same thread; BuildChecks
        // decides whether to bind with BIND_AUTO_CREATE plus BIND_IMPORTANT or with the plain
        // helper.
        serviceConnection = SyncServiceConnection(this, 9)
        if (MediaControllerWrapper.requiresBindFlags())
            bindServiceWithFlags(
                SyncServiceImpl::class,
                serviceConnection!!,
                Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT
            )
        else bindService(SyncServiceImpl::class, serviceConnection!!)

        // refresh current chapter
        mediaSession.controller?.getMetadata()?.let {
            // Only metadata recognised as an audiobook chapter moves the highlight, so other media
            // playing leaves the current chapter unchanged.
            if (it.isAudiobookChapter()) {
                val currentChapterId = it.getChapterId()
                setCurrentChapter(currentChapterId)
            }
        }
    }

    /**
     * Header state switches to progressing whenever the service says this audiobook is syncing;
     * separately, the chapter whose id matches the track being synced is marked downloaded and
     * cached when progress equals total, e.g. 5 of 5, and also when both are 0.
     */
    override fun onSyncProgress(
        progress: Long,
        total: Long,
        currentSyncStatus: SyncStatus
    ) {
        if (syncService?.isProductSyncing(audiobookId, ProductType.AUDIOBOOK.value) == true) {
            showDownloadProgressing()
        }

        // Skips chapter updates while the list has no adapter.
        if (binding.rv.adapter == null) return
        val findIndex = audiobookChapterAdapter.chapters.indexOfFirst { it.id == currentSyncStatus.currTrackProductId }
        if (findIndex != -1) {
            val chapter = audiobookChapterAdapter.chapters[findIndex]
            // mark the chapter once its track has finished syncing
            if (progress == total) {
                chapter.isDownloaded = true
                chapter.isCached = true
                audiobookChapterAdapter.notifyItemChanged(findIndex)
            }
        }
    }

    /**
     * Only the header row changes; chapter rows keep their state until progress arrives.
     */
    override fun onSyncQueued(status: SyncStatus) {
        if (audiobookId == status.currProductId) {
            // Index 0 of the ConcatAdapter is the product header set up in setupListAndGrid.
            val headerAdapter = (binding.rv.adapter as ConcatAdapter).adapters[0] as ProductHeaderAdapter
            headerAdapter.downloadState = ProductDownloadState.PENDING
            headerAdapter.notifyItemChanged(0)
        }
    }

    override fun onSyncProductStart(status: SyncStatus) {
        if (audiobookId == status.currProductId) {
            showDownloadProgressing()
        }
    }

    override fun onSyncProductComplete(status: SyncStatus) {
        // Update the UI after a product has finished syncing
        if (audiobookId == status.currProductId) {
            showDownloadComplete()
        }
    }

    /**
     * The remaining sync events need no change on this screen.
     */
    override fun onSyncCompleted(status: SyncStatus) {
    }

    override fun onSyncCancelled(status: SyncStatus) {
    }

    override fun onSyncStart(status: SyncStatus) {

    }

    override fun onSyncStopped(status: SyncStatus) {

    }

    override fun onSyncError(status: SyncStatus) {

    }

    /**
     * Registered with the version-aware helper; each registration must be matched by the
     * unregister in onStop.
     */
    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter("com.galraro.android.AUDIO_BOOK_PLAY_STATUS_UPDATE_INTENT")
        registerReceiverCompat(playStatusReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(playStatusReceiver)
    }
    //endregion


    //region audiobook content ui
    fun resetFooter() {
        val footerAdapter = (binding.rv.adapter as ConcatAdapter).adapters[2] as AudiobookFooterAdapter
        footerAdapter.isExpanded = false
        footerAdapter.isLoading = false
        footerAdapter.items = emptyList()
        footerAdapter.notifyDataSetChanged()
    }

    /**
     * The id is stored first so sync callbacks arriving afterwards match this audiobook.
     */
    fun bindAudiobook(audiobook: Audiobook) {
        audiobookId = audiobook.id
        supportActionBar?.title = audiobook.title
        // Title starts transparent; the app bar offset listener reveals it once the header
        // collapses.
        binding.toolbar.setTitleTextColor(Color.TRANSPARENT)
        binding.tvTitle.text = audiobook.title

        // The bar appears only when some listening time exists, and its value is then computed
        // from the chapter list.
        binding.listeningProgress.showIf(audiobook.totalElapsedTime > 0) {
            updateTotalProgress(this@AudiobookActivity)
        }

        val headerAdapter = (binding.rv.adapter as ConcatAdapter).adapters[0] as ProductHeaderAdapter
        headerAdapter.description = audiobook.description
        headerAdapter.listenedCount = getString(R.string.empty)
        headerAdapter.notifyDataSetChanged()
        // Soundscape builds use their own author label; both formats take the author string.
        val stringedAuthorsId =
            if (config.isSoundscape)
                R.string.lbl_by_text_soundscape
            else
                R.string.lbl_by_text

        // The author line becomes clickable only when authors exist; otherwise the context
        // overload of getAuthorString supplies the text and no click is set.
        if (audiobook.authors.isNotEmpty()) {
            binding.tvAuthor.text = getString(stringedAuthorsId, audiobook.getAuthorString())
            binding.tvAuthor.onClick { showAudiobookAuthor() }
        } else {
            binding.tvAuthor.text = getString(stringedAuthorsId, audiobook.getAuthorString(this))
        }

        // With no image, neither the blurred background nor the album art is loaded.
        audiobook.image?.let { thumborInfo ->
            imageManager.bindActivity(this)
            binding.appbar.loadBlurredBackground(
                imageManager,
                thumborInfo
            ) { AudiobookEventHandler(this, 3)(it) }
            // Album art is requested at the album_art_size dimension in pixels; the activity is
            // bound again before the URL is set and built.
            val imageSize = ResourceUtils.dimenPx(R.dimen.album_art_size, this)
            imageManager.bindActivity(this)
            imageManager.setUrl(thumborInfo)
            imageManager.buildThumborUrl(imageSize)
            // The callback's colour becomes the background of imageView2.
            imageManager.loadInto(binding.albumArt) { binding.imageView2.setBackgroundColor(it) }
        }
    }

    /** Shows the favourite state the presenter holds now, after a toggle. */
    fun refreshFavorite() = setInCollection(presenter.isFavorite)

    /**
     * Updates the picker, the header button and the toolbar menu icon; the menu icon is skipped if
     * the menu has not been created yet.
     */
    fun setInCollection(inCollection: Boolean) {
        this.inCollection = inCollection
        collectionController?.refreshCollectionOption(if (this.inCollection == true) CollectionState.IN_COLLECTION else if (this.inCollection == false) CollectionState.NOT_IN_COLLECTION else CollectionState.PENDING_UPDATE)
        binding.addToCollection.setImageResource(if (inCollection) R.drawable.ic_in_collection else R.drawable.ic_add_to_collection)
        addToCollectionItem?.setIcon(if (inCollection) R.drawable.ic_in_collection_white else R.drawable.ic_add_to_playlist)

    }

    /**
     * The chapter adapter owns the highlight; passing -1 clears it as updateChapterProgress does.
     */
    fun setCurrentChapter(chapterId: Int?) {
        audiobookChapterAdapter.setCurrentChapterId(chapterId)
    }

    var chaptersLoaded: Boolean? = false

    /**
     * Clears click listeners, hides both menu items, puts the footer into its error state and
     * replaces the author click with a no-op.
     */
    fun hideActions() {
        binding.btnPlay.setOnSingleClickListener(null)
        binding.addToCollection.setOnSingleClickListener(null)

        addToCollectionItem?.isVisible = false
        downloadItem?.isVisible = false

        val footerAdapter = (binding.rv.adapter as ConcatAdapter).adapters[2] as AudiobookFooterAdapter
        footerAdapter.isErrorLoading = true
        footerAdapter.notifyDataSetChanged()
        binding.tvAuthor.onClick { }
    }

    /**
     * contentLoaded is set before menu visibility is recomputed, since both checks read it.
     */
    fun showActions() {
        binding.btnPlay.showIf(false)
        binding.addToCollection.showIf(false)
        contentLoaded = true
        addToCollectionItem?.isVisible = isMenuItemAddToCollectionVisible()
        downloadItem?.isVisible = isDownloadAvailable()
        val footerAdapter = (binding.rv.adapter as ConcatAdapter).adapters[2] as AudiobookFooterAdapter
        footerAdapter.isErrorLoading = false
        footerAdapter.notifyDataSetChanged()
    }

    /**
     * These three setters change only header row 0 and notify just that row.
     */
    fun showDownloadComplete() {
        val headerAdapter = (binding.rv.adapter as ConcatAdapter).adapters[0] as ProductHeaderAdapter
        headerAdapter.downloadState = ProductDownloadState.COMPLETE
        headerAdapter.notifyItemChanged(0)
    }

    fun showDownloadProgressing() {
        val headerAdapter = (binding.rv.adapter as ConcatAdapter).adapters[0] as ProductHeaderAdapter
        headerAdapter.downloadState = ProductDownloadState.PROGRESSING
        headerAdapter.notifyItemChanged(0)
    }

    fun showDownloadReady() {
        val headerAdapter = (binding.rv.adapter as ConcatAdapter).adapters[0] as ProductHeaderAdapter
        headerAdapter.downloadState = ProductDownloadState.READY
        headerAdapter.notifyItemChanged(0)
    }

    private fun isMenuItemAddToCollectionVisible(): Boolean {

        return contentLoaded
    }

    //endregion

    private fun showAlbumLibrary() {
        presenter.playAll()
    }

    /**
     * The argument is not read; the presenter toggles the bookmark, and only when collections are
     * enabled in config.
     */
    private fun onProductCollectionChange(inCollection: Boolean) {
        if (config.isCollectionEnabled) {
            presenter.toggleBookmark()
        }
    }

    private fun onDownloadClicked() {
        presenter.onDownloadClicked()
    }

    private fun onDownloadInfoClick() {
        presenter.observeOfflineStatus()
    }

    private fun onBookReviewClick() {
        presenter.reviewBook()
    }

    private fun onReportIssueClick() {
        presenter.reportIssue()
    }

    private fun showAudiobookAuthor() {
        presenter.openAuthor()
    }

    private fun onOptionsClick() {
        presenter.showOptions()
    }

    /**
     * Chapters are played by id through the presenter.
     */
    private fun onChapterClick(chapter: AudiobookChapter) {
        presenter.playChapter(chapter.id)
    }

    private fun onChapterButtonClick(chapter: AudiobookChapter) {
        presenter.downloadChapter(chapter)
    }

    companion object {
        /** Static field the dialog listeners read before acting on this screen (its class-init trigger). */
        const val mAppBar = 0

        /** The play-status broadcast's names for updateChapterProgress and updateTotalProgress. */
        @JvmStatic
        fun updateChapterPlayState(activity: AudiobookActivity, chapterId: Int, played: Boolean, elapsedTime: Long) =
            updateChapterProgress(activity, chapterId, played, elapsedTime)

        @JvmStatic
        fun refreshPlaybackState(activity: AudiobookActivity) = updateTotalProgress(activity)

        /**
         * Progress is elapsed over total duration, e.g. 300 of 1200 gives 25; a fully played list
         * shows 100 regardless. A zero total duration makes the float division give NaN or
         * infinity rather than throwing.
         */
        @JvmStatic
        fun updateTotalProgress(activity: AudiobookActivity) {
            val chapters = activity.audiobookChapterAdapter.chapters
            val elapsedTime = chapters.sumElapsedTime()
            val progress = elapsedTime.toFloat() / chapters.sumDuration()
            val percent = if (chapters.isAllPlayed()) 100 else (progress * 100).toInt()
            // Writes finished state and total elapsed time back into the presenter's audiobook so
            // later reads match the bar.
            activity.presenter.audiobook?.apply {
                isFinished = chapters.isAllPlayed()
                totalElapsedTime = chapters.sumElapsedTime()
            }
            // The bar is shown and set only when some time has elapsed.
            activity.binding.listeningProgress.showIf(elapsedTime > 0) {
                activity.binding.listeningProgress.progress = percent
            }
        }

        @JvmStatic
        fun updateChapterProgress(activity: AudiobookActivity, chapterId: Int, played: Boolean, elapsedTime: Long) {
            val index = activity.audiobookChapterAdapter.chapters.indexOfFirst { it.id == chapterId }
            if (index != -1) {
                val chapter = activity.audiobookChapterAdapter.chapters[index]
                chapter.isPlayed = played
                chapter.elapsedTime = elapsedTime
                activity.presenter.chapters?.firstOrNull { it.id == chapterId }?.let {
                    it.isPlayed = played
                    it.elapsedTime = elapsedTime
                }
                // a finished chapter is no longer the current one
                if (played && activity.audiobookChapterAdapter.currentChapterId == chapterId) {
                    activity.audiobookChapterAdapter.setCurrentChapterId(-1)
                    return
                }
                activity.audiobookChapterAdapter.notifyItemChanged(index)
            }
        }
    }
}
