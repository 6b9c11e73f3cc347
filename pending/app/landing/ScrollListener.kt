package app.landing

import androidx.recyclerview.widget.RecyclerView
import com.galraro.presentation.main.view.HomeView
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import app.carousel2.CarouselView
import app.player.callbacks.PlayerDelayedTask
import inbox.InboxFragment
import scroll.ScrollTarget
import app.dispatch2.CollapsibleView
import kotlin.math.min

// The index selects which owner type the view is and how scroll events are handled for it.
class ScrollListener(val view: Any, private val index: Int) : RecyclerView.OnScrollListener() {

  private fun onEmptyScroll(recyclerView: RecyclerView, dx: Int, dy: Int) = Unit

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (index) {
            0 -> {
                view as HomeView
                // Pending auto-scroll is cleared on every state change, so scrolling always
                // restarts the delay and it only fires after the list is idle again.
                view.autoScrollHandler.removeCallbacksAndMessages(null)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    view.autoScrollHandler.postDelayed(view.autoScrollRunnable, view.autoScrollDelay)
                }
            }
            3 -> {
                view as CarouselView
                // Same pattern as index 0: paging pauses during any scroll and restarts the full
                // interval once idle.
                view.pageHandler.removeCallbacksAndMessages(null)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    view.pageHandler.postDelayed(view.pageRunnable, view.carouselIntervalMillis)
                }
            }
      2 -> view as ScrollTarget
      4 -> {
        view as ExpandedPlayerContentView
        // Dragging cancels any pending delayed task and flags a refresh; idle schedules the task
        // after 5000 ms.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          view.pendingRefresh = true
          view.mainHandler.removeCallbacksAndMessages(null)
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          view.mainHandler.postDelayed(PlayerDelayedTask(view, 3), 5000L)
        }
      }
      5 -> {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          (view as InboxFragment).onScrollIdle()
        }
      }
      else -> Unit
      }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (index) {
            0 -> Unit
            1 -> {
                val horizontalOffset = recyclerView.computeHorizontalScrollOffset()
                val verticalOffset = recyclerView.computeVerticalScrollOffset()
                view as CollapsibleView
                val verticalRange = view.recyclerView.computeVerticalScrollRange()
                val viewHeight = view.viewHeight
                val minHeight = view.minHeight
                // A direction counts as scrollable only when content exceeds the view and the view
                // is at least minHeight; e.g. range 1200 and height 400 qualify when minHeight is
                // 300.
                val scrollable = verticalRange - viewHeight > 0 && viewHeight >= minHeight
                view.verticalScrollable = scrollable
                val computedHorizontalScrollRange = view.recyclerView.computeHorizontalScrollRange()
                val viewWidth = view.viewWidth
                val horizontalScrollable = computedHorizontalScrollRange - viewWidth > 0 && viewWidth >= minHeight
                view.horizontalScrollable = horizontalScrollable
                if (scrollable || horizontalScrollable) {
                    if (scrollable) {
                        // Integer division in the thumb size: height 400, range 1200 gives
                        // 400*400/1200 = 133, capped at the view height.
                        view.thumbTop = ((viewHeight / 2f + verticalOffset) * viewHeight / verticalRange).toInt()
                        view.thumbHeight = min(viewHeight, viewHeight * viewHeight / verticalRange)
                    }
                    if (horizontalScrollable) {
                        view.thumbLeft = ((viewWidth / 2f + horizontalOffset) * viewWidth / computedHorizontalScrollRange).toInt()
                        view.thumbWidth = min(viewWidth, viewWidth * viewWidth / computedHorizontalScrollRange)
                    }
                    val scrollState = view.scrollState
                    // States 0 and 1 move to 1; any other state is left unchanged while content is
                    // scrollable.
                    if (scrollState == 0 || scrollState == 1) {
                        view.updateState(1)
                    }
                } else {
                    if (view.scrollState != 0) {
                        view.updateState(0)
                    }
                }
            }
            else -> {
            }
        }
    }

}
