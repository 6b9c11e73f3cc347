/*
 * Shows a podcast's detail screen: a collapsing header with artwork and a RecyclerView built from
 * a ConcatAdapter whose slot 0 is the product header, slot 1 an action-header placeholder later
 * swapped for the episode list, and slot 2 the footer. The injected presenter is given this
 * activity as view and router, and the activity forwards clicks and menu choices to it. Between
 * onResume and onPause it binds the sync service and a media-session callback, and between onStart
 * and onStop it listens for play-status broadcasts. Sync callbacks change the header's download
 * state and episode rows only for currentPodcastId. Many methods fetch adapters by fixed slot
 * index and cast them, so the slot order set in onCreate must hold.
 */
package com.galraro.presentation.podcast.view

import android.content.IntentFilter
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleActivity
import app.ui.host.BackPressCallback
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.SimpleItemAnimator
import app.model.CollectionState
import com.galraro.R
import com.google.android.material.appbar.AppBarLayout
import com.galraro.application.TunedApplication
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.ProductDownloadState
import com.galraro.data.realm.model.ProductType
import com.galraro.presentation.common.CenterScrollLinearLayoutManager
import app.ui.list.ActionHeaderAdapter
import app.ui.list.ProductHeaderAdapter
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.service.sync.model.SyncStatus
import compat.BuildChecks as ApiLevel
import app.fenririx.callbacks.ServiceConnectionHandler as SyncServiceConnector
import databinding.ActivityPodcastBinding
import app.ui.callbacks2.EpisodeAdapter
import app.image.ThumborImageManager
import javax.inject.Inject
import app.sync.notification.PlaylistSyncListener
import app.launcher.AppLog
import navigation.Navigator
import app.player.callbacks.PlaybackCallbackAdapter as PlaybackCallback
import app.podcast.presenter.PodcastPresenter
import app.feed.receivers.ReceiverDispatcher as PlayStatusReceiver
import app.util.Dimens
import android.content.ServiceConnection
import app.galsalin.AppConfig
import app.helpers.onClick
import app.helpers.bindService
import app.podcast.ui.MusicServiceConnection
import app.podcast.ui.PodcastEventHandler
import app.podcast.ui.ArtistSeeAllState as PodcastFooterAdapter
import app.helpers.loadBackgroundImage
import com.galraro.service.music.MusicPlayerServiceImpl
import app.helpers.ViewUtils
import app.bottomsheet.BottomSheetProductPicker as CollectionToggle
import androidx.core.content.ContextCompat

class PodcastActivity :
    LifecycleActivity(),
    PlaylistSyncListener {

    companion object {
        /**
         * Sentinel for the local imageHeight in onCreate: while the value equals it, the next
         * app-bar offset change computes the height once.
         */
        const val DEFAULT_INT_VALUE = 0

        /** Static field the dialog listeners read before acting on this screen (its class-init trigger). */
        const val searchViewOpenIds = 0

        /**
         * Declared as an extension on PodcastActivity inside the companion, so callers need an
         * activity instance to reach its adapter and presenter.
         */
        @JvmStatic
        fun PodcastActivity.updateEpisodePlayState(trackId: Int, finished: Boolean, newTime: Long) {
            // Looks the episode up by id in the adapter's items; an id that is not listed gives -1
            // and the method returns with no change.
            val trackAdapterIndex = episodeAdapter.items.indexOfFirst { (it as Episode).id == trackId }

            if (trackAdapterIndex == -1) {
                return
            }

            (episodeAdapter.items[trackAdapterIndex] as Episode).apply {
                isPlayed = finished
                elapsedTime = newTime
            }

            presenter.episodes?.find { it.id == trackId }?.apply {
                isPlayed = finished
                elapsedTime = newTime
            }

            // A finished episode that is also the selected one has its selection cleared with -1
            // instead of a single-row refresh; any other change redraws only that row.
            if (finished && episodeAdapter.selectedEpisodeId == trackId) {
                episodeAdapter.setSelectedEpisode(-1)
            } else {
                episodeAdapter.notifyItemChanged(trackAdapterIndex)
            }
        }
    }

    /**
     * Lazy, so the binding is inflated on first use; onCreate touches it first through
     * setContentView.
     */
    val binding: ActivityPodcastBinding by lazy {
        ActivityPodcastBinding.inflate(
            layoutInflater
        )
    }

    @Inject
    lateinit var presenter: PodcastPresenter

    /**
     * Built in onCreate; it enters the ConcatAdapter only on the first showEpisodes call, but sync
     * and play-state updates may read its items before that.
     */
    lateinit var episodeAdapter: EpisodeAdapter

    @Inject
    lateinit var imageManager: ThumborImageManager

    @Inject
    lateinit var mediaSession: MediaSessionCompat

    @Inject
    lateinit var config: AppConfig

    /**
     * Null while the sync service is not bound and after onPause; isInSync and onSyncProgress
     * treat null as not syncing.
     */
    var syncService: SyncServiceImpl? = null

    /**
     * Created in each onResume and released in onPause, so a binding never outlives one resumed
     * period.
     */
    var serviceConnection: ServiceConnection? = null

    var headerColor = 0

    /**
     * Null until the first setInCollection call.
     */
    var inCollection: Boolean? = null

    var collectionToggle: CollectionToggle? = null

    var playbackListener: PlaybackCallback? = null

    var favoriteMenuItem: MenuItem? = null

    var secondaryMenuItem: MenuItem? = null

    /**
     * Stays false until showActions; onCreateOptionsMenu reads it, so a menu built later still
     * reflects whether actions were shown.
     */
    var actionsEnabled = false

    /**
     * Stays -1 until bindPodcast; every sync callback compares status ids against it.
     */
    var currentPodcastId: Int = -1

    var isPlaybackReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        (applicationContext as TunedApplication).createFactory().inject(this)

        binding.headerContainer.apply {
            // The header sits below the status bar plus toolbar height. Its bottom margin is -8dp
            // converted to pixels for this display, for example -24 px at density 3.0.
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                topMargin =
                    ViewUtils.getStatusBarHeight(this@PodcastActivity) + ViewUtils.getToolbarHeight(
                        this@PodcastActivity
                    )
                bottomMargin =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        -8f,
                        this@PodcastActivity.resources.displayMetrics
                    ).toInt()
            }
        }

        // The presenter receives this activity as both its view and its router before any
        // presenter callback can run.
        presenter.view = this
        presenter.router = this

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.navigationIcon?.let { navigationIcon ->
            ViewUtils.tintDrawable(navigationIcon, -1)
        }

        // Starts from the fallback tint colour; nothing in this class changes it later.
        headerColor = ContextCompat.getColor(this, R.color.artwork_artist_tint_fallback_color)

        var imageHeight = DEFAULT_INT_VALUE

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ ->
            if (imageHeight == DEFAULT_INT_VALUE) {
                imageHeight = binding.appBar.measuredHeight - 500
            }
        })

        (binding.recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recycler.layoutManager = CenterScrollLinearLayoutManager(this)

        val productHeaderAdapter = ProductHeaderAdapter(
            config = config,
            type = ProductType.PODCAST,
            actionListener = { presenter.toggleSubscription() },
            actionDownloadListener = { presenter.downloadEpisodes() },
            actionDownloadPlusListener = { presenter.toggleDownloadPlus() },
            actionVideoListener = { presenter.onGoToVideoClicked() },
            actionOfflineListener = { presenter.onOfflineStateClicked() }
        )

        val actionHeader = ActionHeaderAdapter(null)

        // Slot order is 0 product header, 1 action header (placeholder), 2 footer; the setHeader*,
        // footer and showEpisodes methods cast by these indices.
        binding.recycler.adapter = ConcatAdapter(
            productHeaderAdapter,
            actionHeader,
            PodcastFooterAdapter(
                config,
                imageManager,
                { presenter.onPodcastClicked(it) },
                { presenter.onPodcastSubscribeClicked(it) },
                { presenter.onSeeAllClicked() },
                { presenter.onGoToAccountClicked() }
            )
        )

        // Created here but kept out of the ConcatAdapter until showEpisodes replaces the
        // placeholder in slot 1 with it.
        episodeAdapter = EpisodeAdapter(
            onClickListener = { presenter.onEpisodesHeaderClicked(it) },
            onMoreSelectedListener = { presenter.playPodcast(it) }
        )

        binding.actionButton.onClick { presenter.onShareClicked() }
        binding.collectionButton.onClick { presenter.toggleSubscription() }
        binding.artwork.onClick { presenter.onArtworkClicked() }

        // Registering the presenter as a lifecycle component lets it follow this activity's
        // lifecycle.
        components.add(LifecycleDelegate(presenter))

        components.add(BackPressCallback(this, true))

        // Has to come after the recycler adapter is set, because it casts adapters[0] of the
        // ConcatAdapter.
        setHeaderDownloadReady()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_product, menu)
        favoriteMenuItem = menu.findItem(R.id.actionFavorite)
        secondaryMenuItem = menu.findItem(R.id.actionShare)
        favoriteMenuItem?.isVisible = actionsEnabled
        // The share item needs both shown actions and the config share flag.
        secondaryMenuItem?.isVisible = actionsEnabled && isShareEnabled()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> Navigator.finish(this)
            R.id.actionShare -> {
                presenter.onShareClicked()
            }
            R.id.actionFavorite -> {
                presenter.toggleSubscription()
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
        // Returns true for every item, including those passed on to the superclass.
        return true
    }

    /**
     * The three setHeaderDownload* methods set the header's download state and redraw only its
     * first row.
     */
    fun setHeaderDownloadCompleted() {
        val headerAdapter = (binding.recycler.adapter as ConcatAdapter).adapters[0] as ProductHeaderAdapter
        headerAdapter.downloadState = ProductDownloadState.COMPLETE
        headerAdapter.notifyItemChanged(0)
    }

    fun setHeaderDownloadProgressing() {
        val headerAdapter = (binding.recycler.adapter as ConcatAdapter).adapters[0] as ProductHeaderAdapter
        headerAdapter.downloadState = ProductDownloadState.PROGRESSING
        headerAdapter.notifyItemChanged(0)
    }

    fun setHeaderDownloadReady() {
        val headerAdapter = (binding.recycler.adapter as ConcatAdapter).adapters[0] as ProductHeaderAdapter
        headerAdapter.downloadState = ProductDownloadState.READY
        headerAdapter.notifyItemChanged(0)
    }

    fun setInCollection(inCollection: Boolean) {
        this.inCollection = inCollection
        // The toggle, when present, gets the matching collection state; the button and the menu
        // icon switch between filled and outline hearts.
        collectionToggle?.refreshCollectionOption(
            when (this.inCollection) {
                true -> CollectionState.IN_COLLECTION
                false -> CollectionState.NOT_IN_COLLECTION
                else -> CollectionState.PENDING_UPDATE
            }
        )

        binding.collectionButton.setImageResource(if (inCollection) R.drawable.ic_sym_heart_filled else R.drawable.ic_sym_heart)
        favoriteMenuItem?.setIcon(
            if (inCollection) R.drawable.ic_sym_heart_filled_white
            else R.drawable.ic_sym_heart_white
        )
    }

    /** Shows the subscription the presenter holds now, after a subscribe or unsubscribe. */
    fun refreshCollectionState() = setInCollection(presenter.subscribed)

    /**
     * Downloads wait for mobile data to be allowed: the mobile-data prompt (ActivityResultCallback
     * 17, the podcast screen's form of the audiobook screen's 26).
     */
    fun showMobileDataDialog() = ViewUtils.alertDialog(this, app.podcast.ui.ActivityResultCallback(17))

    /** The podcast could not be loaded: an alert whose button goes back (PodcastEventHandler 2). */
    fun showLoadError() {
        ViewUtils.showError(this, PodcastEventHandler(this, 2))
    }

    /** The footer's loading row, as the audiobook screen's (MultiTargetDispatcher 19); only ResultMapper 26 calls it, a kind no screen in this tree builds. */
    fun showLoading() {
        // Slot 2 is the footer; loading clears any error flag, and a full refresh redraws its
        // rows.
        val footerAdapter = (binding.recycler.adapter as ConcatAdapter).adapters[2] as PodcastFooterAdapter
        footerAdapter.showLoading = true
        footerAdapter.showError = false
        footerAdapter.notifyDataSetChanged()
    }

    fun clearFooter() {
        val footerAdapter = (binding.recycler.adapter as ConcatAdapter).adapters[2] as PodcastFooterAdapter
        // Resets all three footer fields, so the footer drops its loading and error states and all
        // of its items.
        footerAdapter.run {
            showLoading = false
            showError = false
            items = emptyList()
        }
        footerAdapter.notifyDataSetChanged()
    }

    /**
     * Hides the share and collection controls and both menu items, marks the footer unavailable,
     * and replaces the hosts click with an empty handler.
     */
    fun showUnavailableState() {
        ViewUtils.hide(binding.actionButton, null)
        ViewUtils.hide(binding.collectionButton, null)
        favoriteMenuItem?.isVisible = false
        secondaryMenuItem?.isVisible = false

        val footerAdapter = (binding.recycler.adapter as ConcatAdapter).adapters[2] as PodcastFooterAdapter
        footerAdapter.unavailable = true
        footerAdapter.notifyDataSetChanged()
        binding.hosts.onClick { }
    }

    fun showActions() {
        ViewUtils.show(binding.actionButton)
        ViewUtils.show(binding.collectionButton)

        // Set before the menu items are updated, so onCreateOptionsMenu shows the same state if it
        // runs later.
        actionsEnabled = true

        favoriteMenuItem?.isVisible = actionsEnabled

        // Unlike onCreateOptionsMenu, this line reads only the share flag, because actionsEnabled
        // is already true here.
        secondaryMenuItem?.isVisible = isShareEnabled()

        val footerAdapter = (binding.recycler.adapter as ConcatAdapter).adapters[2] as PodcastFooterAdapter
        footerAdapter.unavailable = false
        footerAdapter.notifyDataSetChanged()
    }

    fun bindPodcast(podcast: Podcast) {
        currentPodcastId = podcast.id
        supportActionBar?.title = podcast.title
        // A colour int of 0 is fully transparent, so the toolbar title is hidden and binding.title
        // shows the visible title.
        binding.toolbar.setTitleTextColor(0)
        binding.title.text = podcast.title

        val headerAdapter = (binding.recycler.adapter as ConcatAdapter).adapters[0] as ProductHeaderAdapter
        headerAdapter.description = podcast.description
        headerAdapter.descriptionTitle = getString(R.string.podcast_about)
        headerAdapter.notifyDataSetChanged()

        // The hosts line is clickable only when the podcast lists hosts; otherwise the text comes
        // from getHostString(this) and the click handler stays as before.
        if (podcast.hosts.isNotEmpty()) {
            binding.hosts.text = getString(R.string.host_title, podcast.hostString)
            binding.hosts.onClick { presenter.openHost() }
        } else {
            binding.hosts.text = getString(R.string.host_title, podcast.getHostString(this))
        }

        podcast.image?.let {
            imageManager.with(this)
            ViewUtils.loadBackgroundImage(
                binding.appBar,
                imageManager,
                it
            ) { PodcastEventHandler(this, 3)(it) }

            // The artwork request is built by successive calls on the shared imageManager before
            // into; the postponed enter transition resumes once the final URI is fetched.
            val imageSize = Dimens.pixelSize(R.dimen.image_placeholder_size, this)
            imageManager.with(this)
            imageManager.load(it)
            imageManager.buildThumborUrl(imageSize)
            imageManager.into(
                binding.artwork,
                onFinalUriFetched = { supportStartPostponedEnterTransition() }
            )
        }
    }

    /** Hands the episodes to the player service, starting at [startIndex] (null: the first). */
    fun playEpisodes(episodes: List<Episode>, podcast: Podcast, startIndex: Int?, isOffline: Boolean) {
        // The episode list is copied into a new ArrayList before it is handed to the service
        // connection.
        bindService(MusicPlayerServiceImpl::class, MusicServiceConnection(ArrayList(episodes), podcast, startIndex, isOffline, this, 0))
    }

    fun showEpisodes(episodes: List<Episode>?, finishedTrackId: Int?) {
        val concatAdapter = binding.recycler.adapter as ConcatAdapter
        // Slot 0 holds the product header, whose loading row is switched off before the episodes
        // appear.
        val footerAdapter = concatAdapter.adapters[0] as ProductHeaderAdapter
        footerAdapter.isLoading = false
        footerAdapter.notifyItemChanged(0)

        val cond = concatAdapter.adapters

        if (!cond.any { it is EpisodeAdapter }) {
            concatAdapter.run {
                // Done once: swaps the placeholder at slot 1 for episodeAdapter, so the footer stays
                // at slot 2. The any() check keeps repeat calls from adding it twice.
                removeAdapter(concatAdapter.adapters[1])

                addAdapter(1, episodeAdapter)
            }
        }

        // The finished id is set before setEpisodes, so the new list is drawn with it.
        finishedTrackId?.let { episodeAdapter.finishedEpisodeId = it }
        episodeAdapter.setEpisodes(episodes)

        // Delayed by 500 ms so the list has been laid out. The adapter position adds the header's
        // item count: one header row and an episode at index 3 scroll to position 4.
        if (finishedTrackId != null && finishedTrackId >= 0) {
            // Scroll to the finished episode once the list has been laid out
            Handler(Looper.getMainLooper()).postDelayed({
                val index = episodeAdapter.items.indexOfFirst { (it as Episode).id == finishedTrackId }
                binding.recycler.smoothScrollToPosition(footerAdapter.itemCount + index)
            }, 500L)
        }

        // Mark currently observed episode when data is loaded
        mediaSession.controller?.metadata?.let { metadata ->
            if (ViewUtils.isTrackMetadata(metadata)) {
                selectEpisode(ViewUtils.getTrackId(metadata))
            }
        }
    }

    fun selectEpisode(episodeId: Int?) {
        episodeAdapter.setSelectedEpisode(episodeId)
    }

    /** Whether the sync service is syncing this product now (false while it is not bound). */
    fun isInSync(productId: Int, productType: String) = syncService?.isProductSyncing(productId, productType) == true

    override fun onSyncProductComplete(status: SyncStatus) {
        // Ignores completion statuses for any other product.
        if (status.currProductId == currentPodcastId) {
            setHeaderDownloadCompleted()
        }
    }

    override fun onSyncQueued(status: SyncStatus) {
        if (status.currProductId == currentPodcastId) {
            val headerAdapter = (binding.recycler.adapter as ConcatAdapter).adapters[0] as ProductHeaderAdapter
            // Queued downloads show the pending state, inline instead of through a
            // setHeaderDownload* helper.
            headerAdapter.downloadState = ProductDownloadState.PENDING
            headerAdapter.notifyItemChanged(0)
        }
    }

    override fun onSyncProductStart(status: SyncStatus) {
        if (status.currProductId == currentPodcastId) {
            setHeaderDownloadProgressing()
        }
    }

    override fun onSyncStart(status: SyncStatus) {
    }

    override fun onSyncProgress(progress: Long, total: Long, status: SyncStatus) {
        // The progressing state comes from asking the sync service about this podcast, not from
        // the status argument.
        if (syncService?.isProductSyncing(currentPodcastId, ProductType.PODCAST.value) == true) {
            setHeaderDownloadProgressing()
        }

        if (binding.recycler.adapter == null) {
            return
        }

        // Updates only the row whose id matches the track being synced. It is marked downloaded
        // and cached only when progress equals total, for example 100 of 100.
        episodeAdapter.items.indexOfFirst { (it as Episode).id == status.currTrackProductId }
            .takeIf { it != -1 }
            ?.let { trackAdapterIndex ->
                episodeAdapter.run {
                    val episode = items[trackAdapterIndex] as Episode
                    if (progress == total) {
                        episode.isDownloaded = true
                        episode.isCached = true
                        notifyItemChanged(trackAdapterIndex)
                    }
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
     * Created with the activity and reused; it is registered in onStart and unregistered in
     * onStop.
     */
    val playStatusReceiver = PlayStatusReceiver(this, 10)

    override fun onStart() {
        super.onStart()

        // Listens only for the podcast play-status action while the activity is started.
        IntentFilter("com.galraro.android.PODCAST_PLAY_STATUS_UPDATE_INTENT").let {
            ViewUtils.registerReceiverCompat(this, playStatusReceiver, it)
        }
    }

    override fun onStop() {
        super.onStop()

        // Pairs with the registration in onStart, so the receiver is registered only while the
        // activity is started.
        unregisterReceiver(playStatusReceiver)
    }

    override fun onResume() {
        super.onResume()

        mediaSession.controller?.let { controller ->
            controller.registerCallback(PlaybackCallback(this, 2).also { playbackListener = it })
        }

        // Prepare sync listener
        serviceConnection = SyncServiceConnector(this, 5)

        if (ApiLevel.requiresBindFlags()) {
            ViewUtils.bindServiceWithFlags(this, SyncServiceImpl::class, serviceConnection!!, 65)
        } else {
            ViewUtils.bindService(this, SyncServiceImpl::class, serviceConnection!!)
        }

        // Refreshes episode progress and the current selection each time the screen returns to the
        // foreground.
        presenter.refreshEpisodeProgress()

        mediaSession.controller?.metadata?.let { metadata ->
            if (ViewUtils.isTrackMetadata(metadata)) {
                selectEpisode(ViewUtils.getTrackId(metadata))
            }
        }
    }

    override fun onPause() {
        AppLog.log("><><><> remove PodcastActivity listener")

        // The sync listener is removed before unbinding. Clearing syncService afterwards makes
        // isInSync report false until the next bind.
        syncService?.removeListener(this@PodcastActivity)

        serviceConnection?.let {
            unbindService(it)
        }

        syncService = null
        serviceConnection = null
        playbackListener?.let { callback ->
            mediaSession.controller?.unregisterCallback(callback)
        }
        playbackListener = null
        // The superclass pause runs only after every binding and callback has been released.
        super.onPause()
    }

    /** An option of the podcast's menu sheet; PodcastEventHandler 1 runs it and tells whether it was handled. */
    fun podcastActionClicked(option: Any?) = app.podcast.ui.PodcastEventHandler(this, 1).invoke(option)

    /** Whether this app's build lets a collection (this podcast) be shared: the settings resource's share flag. */
    private fun isShareEnabled(): Boolean = config.canShareCollection
}
