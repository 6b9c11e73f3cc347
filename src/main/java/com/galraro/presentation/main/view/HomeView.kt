package com.galraro.presentation.main.view

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.binding.HomeViewBinding
import app.catalog.presenter.HomePresenter
import app.fenririx.callbacks.ViewBindingFunction
import app.galsalin.AppConfig
import app.helpers.ViewUtils
import app.helpers.hide
import app.helpers.show
import app.image.ThumborImageManager
import app.landing.CarouselActionHandler
import app.landing.HomeFavouriteReceiver
import app.landing.MediaControllerCallback
import app.landing.PageAdapter
import app.landing.StationPlayConnection
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleFrameLayout
import com.galraro.application.TunedApplication
import com.galraro.data.page.model.Page
import com.galraro.data.station.model.Station
import com.galraro.service.music.MusicPlayerServiceImpl

/**
 * The home page: a carousel of pages loaded by [HomePresenter], the station carousel that follows
 * the player's state, and the reward countdown or upgrade callout.
 */
class HomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LifecycleFrameLayout(context, attrs) {
    lateinit var presenter: HomePresenter
    lateinit var imageManager: ThumborImageManager
    lateinit var analytics: AnalyticsTracker
    lateinit var config: AppConfig
    val binding: HomeViewBinding = HomeViewBinding.inflate(LayoutInflater.from(context), this, true)

    var pageWidth = ViewUtils.screenWidth(context)
    var pageHeight = pageWidth / 2
    var autoScrollTimer: CountDownTimer? = null
    val autoScrollHandler = Handler(Looper.getMainLooper())
    val autoScrollDelay = 5000L
    val autoScrollRunnable = Runnable { scrollToNextPage() }

    var isMediaSessionActive = false
    var isMediaReceiverRegistered = false
    var mediaControllerCallback: MediaControllerCallback? = null
    val mediaSession = MediaSessionCompat(context, "HomeView")
    var lastPlaybackState: Int? = null
    val mediaStateReceiver = HomeFavouriteReceiver(this, 1)

    init {
        (context.applicationContext as TunedApplication).createFactory().inject(this)
        presenter.view = this
        presenter.router = this
        binding.pager.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.pager.adapter = PageAdapter(context, imageManager, false, pageWidth, pageHeight, 0, 0, false,
            { page -> presenter.onPageClick(page) }, CarouselActionHandler(0, this, context))
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.refreshState() }
        lifecycleComponents.add(LifecycleDelegate(presenter))
    }

    private val pageAdapter: PageAdapter
        get() = binding.pager.adapter as PageAdapter

    /** The page's arguments (its content key and carousel options) set up the presenter's page load. */
    override fun dispatchCreate(savedInstanceState: android.os.Bundle?) {
        super.dispatchCreate(savedInstanceState)
        presenter.restoreState(savedInstanceState)
    }

    override fun dispatchPause() {
        super.dispatchPause()
        isCarouselPaused = true
        autoScrollHandler.removeCallbacksAndMessages(null)
        autoScrollTimer?.cancel()
    }

    override fun dispatchResume() {
        super.dispatchResume()
        isCarouselPaused = false
    }

    /** True while the view is paused: the carousel's auto-scroll step (TaskRunnable 10) then does nothing. */
    var isCarouselPaused = false

    /** One page of the carousel's auto-scroll: the page width (the step's padding is added by the caller). */
    val carouselOffset: Int get() = pageWidth

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        mediaControllerCallback?.let { mediaSession.controller.unregisterCallback(it) }
        if (isMediaReceiverRegistered) {
            context.unregisterReceiver(mediaStateReceiver)
            isMediaReceiverRegistered = false
        }
        mediaSession.release()
    }

    private fun scrollToNextPage() {
        val count = pageAdapter.itemCount
        if (count == 0) return
        val layoutManager = binding.pager.layoutManager as LinearLayoutManager
        binding.pager.smoothScrollToPosition((layoutManager.findFirstVisibleItemPosition() + 1) % count)
    }

    /** Loads the home content again, as a pull to refresh does. */
    fun refreshContent() = presenter.refreshState()

    /** Loads the carousel's pages again from the start. */
    fun fetchHomeTiles() = presenter.reloadPages()

    fun showRefreshIndicator() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.rewardCountdown.container.hide(null)
    }

    /**
     * The refresh indicator (the swipe-refresh spinner) comes down to the content below the header
     * (ViewBindingFunction 12); with the page scrolled by [scrollY] that content sits as much
     * higher, so the spinner stops that much sooner, never above the top.
     */
    fun updateIndicatorMargin(scrollY: Int) {
        ViewBindingFunction(this, 12).invoke()
        val refresh = binding.swipeRefreshLayout
        refresh.setProgressViewEndTarget(true, (refresh.progressViewEndOffset - scrollY).coerceAtLeast(0))
    }

    fun bindUpgradeCallout() {
        binding.rewardCountdown.container.hide(null)
        binding.upgradeCallout.show(null)
    }

    fun clearPages() {
        autoScrollHandler.removeCallbacksAndMessages(null)
        pageAdapter.setItems(emptyList())
        pageAdapter.notifyDataSetChanged()
        binding.pager.scrollToPosition(0)
    }

    /** The presenter's pages come untyped (the page cache's list or a page request's result). */
    fun updatePages(items: Any?, notify: Boolean) = updatePages((items as List<*>).filterIsInstance<Page>(), notify)

    fun updatePages(pages: List<Page>, notify: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = false
        pageAdapter.setItems(pages)
        if (notify) pageAdapter.notifyItemRangeChanged(0, pages.size) else pageAdapter.notifyDataSetChanged()
        autoScrollHandler.removeCallbacksAndMessages(null)
        autoScrollHandler.postDelayed(autoScrollRunnable, autoScrollDelay)
    }

    /** A page's own content arrived: it takes that page's place in the carousel. */
    fun addContentSync(index: Int, item: Any?) {
        val page = item as? Page ?: return
        if (index !in pageAdapter.pages.indices) return
        pageAdapter.pages[index] = page
        pageAdapter.notifyItemChanged(index)
    }

    /** A campaign is a set of pages shown in the carousel. */
    fun loadCampaign(campaign: Any?) {
        @Suppress("UNCHECKED_CAST")
        (campaign as? List<Page>)?.let { updatePages(it, true) }
    }

    fun showError(error: Throwable) = showErrorState()

    /**
     * A failed load leaves the pages shown so far; with none, the carousel is cleared and taken off
     * the page, and the hide-carousel listener is told.
     */
    fun showErrorState() {
        hideRefreshState()
        if (pageAdapter.pages.isEmpty()) {
            clearPages()
            binding.carouselContainer.hide(null)
            hideCarouselListener?.invoke()
        }
    }

    /** Told when the carousel is taken off the page (the landing screen then moves its background). */
    private var hideCarouselListener: (() -> Any?)? = null

    fun setOnHideCarouselListener(listener: (() -> Any?)?) {
        hideCarouselListener = listener
    }

    fun hideRefreshState() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun loadStation(station: Any?) {
        if (station is Station) playStation(station, false)
    }

    fun playStation(station: Station, autoPlay: Boolean) {
        ViewUtils.bindService(context, MusicPlayerServiceImpl::class, StationPlayConnection(station, autoPlay, this))
    }

    /** Station pages carry the station's id as their object id. */
    fun extractStationId(page: Page): String? =
        if (page.type.equals("Station", ignoreCase = true)) page.itemId.toString() else null

    fun registerMediaCallback() {
        val callback = MediaControllerCallback(this)
        mediaSession.controller.registerCallback(callback)
        mediaControllerCallback = callback
    }

    /** Redraws the station pages when the playing track or the playback state changes. */
    fun onPlaybackStateChanged(trackId: Any?, state: Int?) {
        if (!isMediaSessionActive) return
        pageAdapter.pages.forEachIndexed { index, page ->
            if (page?.product is Station) pageAdapter.notifyItemChanged(index)
        }
    }

    /** Redraws the page whose product's favourite flag changed. */
    fun updatePageState(productId: Int, favourite: Boolean) {
        val index = findPageIndex(pageAdapter.pages, productId)
        if (index >= 0) pageAdapter.notifyItemChanged(index)
    }

    companion object {
        /** The index of the page showing the given object id, or -1. */
        @JvmStatic
        fun findPageIndex(pages: List<Page?>, objectId: Int): Int = pages.indexOfFirst { it?.itemId == objectId }
    }
}
