/*
 * A TV home screen that shows an auto-advancing carousel of pages in a recycler view. onCreateView
 * takes the presenter, config and image manager from the application's factory and registers
 * itself as the presenter's view. onViewCreated then sizes the carousel and wires its adapter,
 * decoration, indicator, focus listener and retry button. Auto-advance posts pageRunnable on a
 * main-looper handler after carouselIntervalMs. onResume starts it when pages exist, onPause and
 * showProgress stop it, and HomeFocusListener pauses and restarts it around focus. showProgress,
 * showPages and showEmptyState switch between the loading, content and empty layouts.
 */
package tv.home.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.galsalin.AppConfig
import app.binding.TvHomeBinding
import app.feed.receivers.SuspendDispatchLambda
import app.helpers.ViewUtils
import app.home.HomeCarouselPresenter
import app.image.ThumborImageManager
import dagger.internal.Preconditions
import app.landing.PageAdapter
import app.playlist.PlaylistFetchFunction
import app.tour.ui.ActionDispatcher
import app.ui.host.ContentRowItem
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleFragment
import app.ui2.CarouselDecoration
import com.galraro.presentation.tv.main.view.TvHomeRowLayoutManager as TvHomeLayoutManager
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.user.UserRepository

class TvHomeFragment : LifecycleFragment() {
    lateinit var presenter: HomeCarouselPresenter

    lateinit var config: AppConfig

    lateinit var imageManager: ThumborImageManager

    /**
     * Set in onViewCreated. onResume and HomeFocusListener post it, and reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pageRunnable: PlaylistFetchFunction

    /**
     * Milliseconds between automatic page advances; it stays 0 until onViewCreated computes it.
     */
    var carouselIntervalMs: Long = 0L

    /**
     * The first read, in onCreateView, inflates the layout through HomeViewFactory kind 0, and
     * every later read on this instance returns that same binding.
     */
    val binding by lazy { HomeViewFactory(this, 0).invoke() as TvHomeBinding }

    var autoScrollEnabled: Boolean = true

    /**
     * In this class every removal from this handler clears all of its callbacks and messages at
     * once.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val appFactory = (requireContext().applicationContext as TunedApplication).createFactory()
        // The cast assumes the provider yields a HomeCarouselPresenter.
        presenter = appFactory.stateHolderProvider10.get() as HomeCarouselPresenter
        config = appFactory.appComponent.appConfig
        // Throws NullPointerException if the component supplied no config; the image manager is
        // checked the same way below.
        Preconditions.checkNotNull(config)
        imageManager = appFactory.appComponent.thumborImageManager
        Preconditions.checkNotNull(imageManager)
        presenter.view = this
        presenter.secondaryView = this
        components.add(LifecycleDelegate(presenter))
        components.add(ContentRowItem(binding.contentView))
        return binding.root
    }

    override fun onPause() {
        // Stops any pending page advance so the carousel does not move while paused.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val adapter = binding.recyclerView.adapter as PageAdapter
        // Auto-advance restarts only when the adapter already holds pages; an empty carousel posts
        // nothing.
        if (adapter.pages.size > 0) {
            handler.postDelayed(pageRunnable, carouselIntervalMs)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenWidth = ViewUtils.screenWidth(requireContext())
        // The carousel height is the screen width divided by aspect_wide. For example, 1920
        // divided by 16/9 (about 1.78) gives 1080 px after truncation.
        val heightDp = screenWidth / ViewUtils.dimen(R.dimen.aspect_wide, requireContext())
        val heightPx = heightDp.toInt()
        binding.frameLayout.minimumHeight = heightPx
        pageRunnable = PlaylistFetchFunction(this, screenWidth, 2)
        val settings = (presenter.facade.userRepository as UserRepository).settings
        // carouselInterval is in seconds, and a missing settings object counts as 0.
        val interval = (settings?.carouselInterval ?: 0) * 1000L
        // Non-positive intervals fall back to 5 seconds
        carouselIntervalMs = interval.takeIf { it > 0L } ?: 5000L
        binding.recyclerView.layoutManager = TvHomeLayoutManager(this)
        val recyclerView = binding.recyclerView
        val activityContext: Context = requireContext()
        val imageManagerField = imageManager
        val layoutProvider = presenter.facade.hasActiveSubscription()
        // Page clicks from the adapter are forwarded to this dispatcher.
        val tourActionDispatcher = ActionDispatcher(this, 17)
        recyclerView.adapter = PageAdapter(
            activityContext,
            imageManagerField,
            true,
            screenWidth,
            heightPx,
            0,
            0,
            layoutProvider,
            { page -> tourActionDispatcher(page) },
        )
        // Because the lazy binding outlives a recreated view, onViewCreated can run again on the
        // same views. An existing decoration marks that setup already ran, so the decoration and
        // focus listener are not added twice.
        val firstBind = binding.recyclerView.itemDecorationCount == 0
        if (firstBind) {
            binding.recyclerView.addItemDecoration(CarouselDecoration(0, config.carouselType))
        }
        binding.recyclerView.setHasFixedSize(true)
        val indicator = binding.indicator
        val indicatorLayoutParams = indicator.layoutParams as FrameLayout.LayoutParams
        // The indicator always sits at the bottom; config only chooses its horizontal position.
        indicatorLayoutParams.gravity = when (config.indicatorPosition) {
            AppConfig.Position.LEFT -> Gravity.BOTTOM or Gravity.START
            AppConfig.Position.CENTER -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            AppConfig.Position.RIGHT -> Gravity.BOTTOM or Gravity.END
        }
        indicator.layoutParams = indicatorLayoutParams
        if (firstBind) {
            binding.root.getViewTreeObserver().addOnGlobalFocusChangeListener(HomeFocusListener(this))
        }
        // The root takes no focus itself, so D-pad focus lands on its children.
        binding.root.setFocusable(false)
        binding.root.setFocusableInTouchMode(false)
        binding.indicator.attachToRecyclerView(binding.recyclerView)
        val retryButton = binding.button
        // The retry button's clicks are handled by SuspendDispatchLambda with kind 2.
        ViewUtils.onClick(retryButton, SuspendDispatchLambda(this, null, 2))
    }

    fun showProgress() {
        ViewUtils.fadeOut(binding.frameLayout, null)
        ViewUtils.fadeOut(binding.recyclerView, null)
        ViewUtils.fadeIn(binding.linearLayout, null)
        ViewUtils.setVisible(binding.indicator)
        // The adapter is emptied only after the recycler view is laid out, through HomeViewFactory
        // kind 1.
        ViewUtils.onLayoutReady(binding.recyclerView, HomeViewFactory(this, 1))
        binding.recyclerView.scrollToPosition(0)
        autoScrollEnabled = false
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Shows the content and hides the loading layout. The pages and scrollToTop are handed to
     * ShowPagesAction once the recycler view is laid out.
     */
    fun showPages(pages: List<*>, scrollToTop: Boolean) {
        ViewUtils.fadeIn(binding.frameLayout, null)
        ViewUtils.fadeIn(binding.recyclerView, null)
        ViewUtils.fadeOut(binding.linearLayout, null)
        ViewUtils.fadeIn(binding.indicator, null)
        val lambda = ShowPagesAction(this, pages, scrollToTop)
        ViewUtils.onLayoutReady(binding.recyclerView, lambda)
    }

    /**
     * Unlike showPages, this keeps the carousel frame hidden while the recycler view fades in.
     */
    fun showEmptyState() {
        ViewUtils.fadeOut(binding.frameLayout, null)
        ViewUtils.fadeIn(binding.recyclerView, null)
        ViewUtils.fadeOut(binding.linearLayout, null)
        ViewUtils.setVisible(binding.indicator)
    }
}
