/*
 * A frame layout that inflates the carousel layout, binds its views, and, outside edit mode, gets
 * an image manager and a CarouselPresenter from the application component and registers itself as
 * the presenter's views. Only when a builder is given does it size items by carouselType, set up
 * the recycler, its adapter, decoration, snapping and page indicator, and post an auto-scroll
 * runnable on a main-thread handler. The presenter then drives display through updatePages,
 * clearPages and showPlaceholder. Pause cancels pending posts, and resume reposts while running.
 */
package app.carousel2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MultiLayoutBinding
import app.carousel.CarouselPresenter
import androidx.viewbinding.ViewBindings
import app.feed.receivers.SuspendDispatchLambda
import app.helpers.screenWidth
import app.helpers.hide
import app.helpers.invisible
import app.helpers.show
import app.image.ThumborImageManager
import dagger.internal.Preconditions
import app.landing.CenteredSmoothScroller
import app.landing.PageAdapter
import app.landing.ScrollListener
import app.resources.ResourceUtils.dimenPx as getDimenPx
import androidx.recyclerview.widget.PagerSnapHelper
import app.task.TaskRunnable
import app.tour.ui.ActionDispatcher
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleFrameLayout
import app.ui2.CarouselDecoration
import com.galraro.R
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import com.galraro.application.TunedApplication
import com.galraro.data.page.model.CarouselPageIndicatorAlignment
import com.galraro.data.page.model.CarouselPageIndicatorPosition
import com.galraro.data.page.model.CarouselType
import com.galraro.data.page.model.Page
import com.galraro.data.user.UserRepository
import com.galraro.presentation.page.view.CarouselLayoutManager
import app.helpers.onClick
import kotlin.jvm.internal.Ref

/**
 * The builder runs inside init before any layout property is read, so carouselType, carouselRatio,
 * carouselKey and the indicator settings only take effect if the builder sets them. Without a
 * builder, the recycler, handler and sizes are never set up.
 */
class CarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val builder: ((CarouselView) -> Unit)? = null) :
        LifecycleFrameLayout(context, attrs) {

    /**
     * Built in init from views looked up by ID. Its fourthView is the carousel RecyclerView, read
     * through the private extensions at the bottom of the file.
     */
    val binding: MultiLayoutBinding

    /**
     * clearPages sets this to false and updatePages sets it to true. dispatchResume only restarts
     * auto-scroll while it is true.
     */
    private var running = true

    /**
     * Passed to presenter.displayActiveLayout at the end of the builder branch of init, so it must
     * be set by the builder.
     */
    var carouselKey = ""

    var carouselType = CarouselType.WIDE_PADDED

    var carouselPageIndicatorPosition = CarouselPageIndicatorPosition.OUTTER

    var carouselPageIndicatorAlignment = CarouselPageIndicatorAlignment.CENTER

    /**
     * Width divided by height. For example, a 1080 px wide item gives a height of (1080 /
     * 1.875).toInt() = 576.
     */
    var carouselRatio = 1.875f

    lateinit var presenter: CarouselPresenter

    lateinit var imageManager: ThumborImageManager

    /**
     * Set only in init's builder branch and stays 0 otherwise. itemHeight follows the same rule.
     */
    private var itemWidth = 0

    private var itemHeight = 0

    /** One page of the carousel's auto-scroll: the item width (the padding is added by the caller). */
    val scrollStep: Int get() = itemWidth

    /**
     * Initialized only when a builder is given. The pause and resume hooks check this, but
     * clearPages and updatePages use it directly, so they need the builder path.
     */
    lateinit var pageHandler: Handler

    lateinit var pageRunnable: TaskRunnable

    /**
     * The user setting is read in seconds and multiplied by 1000. A missing, zero or negative
     * setting falls back to 5000 ms.
     */
    var carouselIntervalMillis = 0L

    /**
     * Whichever of the two indicators stays visible after init; null when no builder was given.
     */
    private var pageIndicator: IndefinitePagerIndicator? = null

    init {
        // Inflated with this as parent, so the layout params resolve against it, but not attached;
        // it is added explicitly on the next line.
        val viewGroup = LayoutInflater.from(context).inflate(R.layout.view_carousel_multi_layout, this, false)
        addView(viewGroup)

        // Each lookup throws a NullPointerException naming the missing ID's resource name.
        val indicator = findRequired<IndefinitePagerIndicator>(viewGroup, R.id.middle_carousel_indicator)
        val bottomIndicator = findRequired<IndefinitePagerIndicator>(viewGroup, R.id.bottom_carousel_indicator)
        val viewSwitcher = findRequired<FrameLayout>(viewGroup, R.id.carousel_layout_multi_switcher)
        val topIndicatorLayout = findRequired<LinearLayout>(viewGroup, R.id.carousel_top_indicator_layout)
        val button = findRequired<Button>(viewGroup, R.id.carousel_retry_button)
        val recycler = findRequired<RecyclerView>(viewGroup, R.id.carousel_recycler)
        binding = MultiLayoutBinding(
                viewGroup as RelativeLayout,
                indicator,
                bottomIndicator,
                viewSwitcher,
                topIndicatorLayout,
                button,
                recycler
        )

        // In the layout editor, dependency lookup and presenter wiring are skipped entirely.
        if (!isInEditMode) {
            builder?.invoke(this)
            val component = (context.applicationContext as TunedApplication).createFactory()
            val manager = component.appComponent.thumborImageManager
            // Throws if the component returned null instead of assigning a null manager.
            Preconditions.checkNotNullFromComponent(manager)
            imageManager = manager

            presenter = component.audiobookPresenterProvider3.get() as CarouselPresenter
            presenter.view = this
            presenter.secondaryView = this
            if (builder != null) {
                // A shared mutable holder: the same object is passed to TaskRunnable and, for
                // edge-preview types, to CenteredSmoothScroller. The adapter and decoration
                // receive its value as set below.
                val padding = Ref.IntRef()
                var topPadding = 0
                // Example with a 1080 px screen and a default_padding of 32 px. WIDE_PADDED:
                // padding 32, width 1080 − 64 = 1016. Edge preview: padding 16, width 1080 − 64 =
                // 1016, with the height for both being 1016 / 1.875 → 541. SQUARE_PADDED ignores
                // carouselRatio.
                when (carouselType) {
                    CarouselType.SQUARE_PADDED -> {
                        padding.element = getDimenPx(R.dimen.default_padding, context)
                        topPadding = getDimenPx(R.dimen.carousel_view_top_padding, context)
                        itemWidth = getDimenPx(R.dimen.carousel_view_square_item_size, context)
                        itemHeight = getDimenPx(R.dimen.carousel_view_square_item_size, context)
                    }
                    CarouselType.WIDE, CarouselType.SECONDARY_LAYOUT_WIDE -> {
                        itemWidth = context.screenWidth()
                        itemHeight = (itemWidth / carouselRatio).toInt()
                    }
                    CarouselType.WIDE_PADDED, CarouselType.SECONDARY_LAYOUT_PADDED -> {
                        padding.element = getDimenPx(R.dimen.default_padding, context)
                        topPadding = getDimenPx(R.dimen.carousel_view_top_padding, context)
                        itemWidth = context.screenWidth() - (padding.element * 2)
                        itemHeight = (itemWidth / carouselRatio).toInt()
                    }
                    CarouselType.WIDE_PADDED_EDGE_PREVIEW, CarouselType.SECONDARY_LAYOUT_PADDED_EDGE_PREVIEW -> {
                        padding.element = getDimenPx(R.dimen.default_padding, context) / 2
                        topPadding = getDimenPx(R.dimen.carousel_view_top_padding, context)
                        itemWidth = context.screenWidth() - (padding.element * 4)
                        itemHeight = (itemWidth / carouselRatio).toInt()
                    }
                    CarouselType.FULL_SCREEN -> {
                        itemWidth = context.screenWidth()
                        itemHeight = (itemWidth / carouselRatio).toInt()
                        // FULL_SCREEN drops the switcher's top margin; the cast requires its
                        // layout params to be margin params.
                        val laParams = viewSwitcher.layoutParams as ViewGroup.MarginLayoutParams
                        laParams.topMargin = 0
                        viewSwitcher.layoutParams = laParams
                    }
                }
                // Keeps the switcher at least one item tall whatever its content.
                viewSwitcher.minimumHeight = itemHeight

                pageHandler = Handler(Looper.getMainLooper())
                // init runnable
                pageRunnable = TaskRunnable(15, this, padding)

                carouselIntervalMillis = ((presenter.facade.userRepository as UserRepository).settings?.carouselInterval?.toLong()
                        ?: 0L) * 1000L
                // For example, a setting of 3 gives 3000 ms.
                if (carouselIntervalMillis <= 0L) carouselIntervalMillis = 5000L // default

                recycler.addOnScrollListener(ScrollListener(this, 3))
                recycler.layoutManager = CarouselLayoutManager(this)
                // The adapter gets fixed pixel sizes computed above, and the subscription flag
                // defaults to false when there is no current user.
                recycler.adapter = PageAdapter(
                        context, imageManager, false,
                        itemWidth, itemHeight, padding.element,
                        topPadding, (presenter.facade.userRepository as UserRepository).currentUser?.hasActiveSub
                        ?: false, ActionDispatcher(this, 23)::invoke)
                recycler.addItemDecoration(CarouselDecoration(padding.element, carouselType))

                recycler.setHasFixedSize(true)
                // Edge-preview types snap through CenteredSmoothScroller, which shares the padding
                // holder. All other types use PagerSnapHelper, which settles on one page per
                // fling.
                if (carouselType.enablesEdgePreview()) {
                    CenteredSmoothScroller(padding, 1).attachToRecyclerView(recycler)
                } else {
                    PagerSnapHelper().attachToRecyclerView(recycler)
                }

                // INNER places the middle indicator by FrameLayout gravity at the bottom.
                // Otherwise the bottom indicator is placed by RelativeLayout rules. The unused
                // indicator is hidden either way.
                if (carouselPageIndicatorPosition == CarouselPageIndicatorPosition.INNER) {
                    val topFLayoutParam = indicator.layoutParams as FrameLayout.LayoutParams
                    topFLayoutParam.gravity = when (carouselPageIndicatorAlignment) {
                        CarouselPageIndicatorAlignment.LEFT -> Gravity.BOTTOM or Gravity.START
                        CarouselPageIndicatorAlignment.CENTER -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        CarouselPageIndicatorAlignment.RIGHT -> Gravity.BOTTOM or Gravity.END
                    }
                    indicator.layoutParams = topFLayoutParam
                    bottomIndicator.hide(null)
                    pageIndicator = indicator
                } else {
                    val bottomRelParams = bottomIndicator.layoutParams as RelativeLayout.LayoutParams
                    when (carouselPageIndicatorAlignment) {
                        CarouselPageIndicatorAlignment.LEFT -> bottomRelParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                        CarouselPageIndicatorAlignment.CENTER -> bottomRelParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        CarouselPageIndicatorAlignment.RIGHT -> bottomRelParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                    }
                    bottomIndicator.layoutParams = bottomRelParams
                    indicator.hide(null)
                    pageIndicator = bottomIndicator
                }
                pageIndicator?.attachToRecyclerView(recycler)

                // Called last so the presenter sees a fully wired view.
                presenter.displayActiveLayout(carouselKey)
            }

            // The retry button handler is set whether or not a builder was given.
            button.onClick(SuspendDispatchLambda(this, null, 11))

            // Adds the presenter, wrapped in a LifecycleDelegate, to the LifecycleFrameLayout's
            // lifecycleComponents.
            lifecycleComponents.add(LifecycleDelegate(presenter))
        }
    }

    /**
     * The receiver is unused; the lookup runs under viewRoot.
     */
    private fun <T : View> View.findRequired(viewRoot: View, id: Int): T =
            ViewBindings.findChildViewById(viewRoot, id) ?: throw NullPointerException(
                    "Missing required view with ID: " + viewRoot.resources.getResourceName(id)
            )

    override fun dispatchPause() {
        super.dispatchPause()
        if (!::pageHandler.isInitialized) return
        // Passing null removes every pending post on this handler, including the auto-scroll
        // runnable.
        pageHandler.removeCallbacksAndMessages(null)
    }

    override fun dispatchResume() {
        super.dispatchResume()
        if (!::pageHandler.isInitialized) return
        if (running) {
            // Clearing first prevents a second queued runnable when resume follows an update that
            // already posted one.
            pageHandler.removeCallbacksAndMessages(null)
            pageHandler.postDelayed(pageRunnable, carouselIntervalMillis)
        }
    }

    /**
     * Empties the adapter, returns to position 0 and stops auto-scroll. Setting running to false
     * keeps dispatchResume from restarting it.
     */
    fun clearPages() {
        binding.firstView.show(null)
        binding.fourthView.show(null)
        binding.thirdView.hide(null)
        pageIndicator?.invisible()

        val pageAdapter = binding.fourthView.adapter as PageAdapter
        pageAdapter.setItems(emptyList())
        pageAdapter.notifyDataSetChanged()
        binding.fourthView.scrollToPosition(0)
        running = false
        pageHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Swaps the recycler for the placeholder view. The auto-scroll timer is left as it is.
     */
    fun showPlaceholder() {
        binding.firstView.show(null)
        binding.fourthView.hide(null)
        binding.thirdView.show(null)
        pageIndicator?.invisible()
    }

    /** The presenter's pages come as an untyped list (from the page cache or the service). */
    @JvmName("updateItems")
    fun updatePages(items: List<Any>, notify: Boolean) = updatePages(items.filterIsInstance<Page>(), notify)

    /**
     * Example with notify true and 5 old pages but 3 new ones: indices 0–2 are compared by equals
     * and the differing ones are notified as changed. If the last visible position is 3 or more, a
     * smooth scroll to 0 starts. Then notifyItemRangeRemoved(3, 2) runs. With 3 old and 5 new
     * pages, indices 0–2 are compared and notifyItemRangeInserted(3, 2) follows.
     */
    fun updatePages(pages: List<Page>, notify: Boolean) {
        binding.firstView.show(null)
        binding.fourthView.show(null)
        binding.thirdView.hide(null)
        pageIndicator?.show(null)

        val pageAdapter = binding.fourthView.adapter as PageAdapter
        // Copied before setItems so the comparison below sees the previous pages whatever setItems
        // does to the adapter's list.
        val oldPages = mutableListOf<Page?>()
        oldPages.addAll(pageAdapter.pages)
        pageAdapter.setItems(pages)

        // Every update restarts the auto-scroll countdown from a full interval.
        running = true
        pageHandler.removeCallbacksAndMessages(null)
        pageHandler.postDelayed(pageRunnable, carouselIntervalMillis)

        // Without notify, the whole list is rebound.
        if (!notify) {
            pageAdapter.notifyDataSetChanged()
        } else {
            if (oldPages.size == pages.size) {
                pages.forEachIndexed { i, page ->
                    if (page != oldPages[i]) {
                        pageAdapter.notifyItemChanged(i)
                    }
                }
            } else if (oldPages.size < pages.size) {
                oldPages.forEachIndexed { i, page ->
                    if (page != pages[i]) {
                        pageAdapter.notifyItemChanged(i)
                    }
                }
                pageAdapter.notifyItemRangeInserted(
                        oldPages.size,
                        pages.size - oldPages.size
                )
                // The page count changed, so the indicator is laid out again.
                pageIndicator?.requestLayout()
            } else if (oldPages.size > pages.size) {
                pages.forEachIndexed { i, page ->
                    if (page != oldPages[i]) {
                        pageAdapter.notifyItemChanged(i)
                    }
                }
                val lm = binding.fourthView.layoutManager as LinearLayoutManager
                // if the last visible item is at or beyond the new size of pages
                // then scroll back to first item
                if (lm.findLastVisibleItemPosition() >= pages.size) {
                    binding.fourthView.smoothScrollToPosition(0)
                }
                // Removal is notified after any scroll back to the first page has been started.
                pageAdapter.notifyItemRangeRemoved(
                        pages.size,
                        oldPages.size - pages.size
                )
                pageIndicator?.requestLayout()
            }
        }
    }

}

// MultiLayoutBinding keeps the carousel's recycler as its fourth view, typed View; these read it
// as the RecyclerView it is.
private val View.adapter: RecyclerView.Adapter<*>? get() = (this as RecyclerView).adapter

/**
 * Each of these extensions throws ClassCastException if the view is not a RecyclerView.
 */
private val View.layoutManager: RecyclerView.LayoutManager? get() = (this as RecyclerView).layoutManager

private fun View.scrollToPosition(position: Int) = (this as RecyclerView).scrollToPosition(position)

private fun View.smoothScrollToPosition(position: Int) = (this as RecyclerView).smoothScrollToPosition(position)
