/*
 * Routes RecyclerView scroll-state changes to one of several owners chosen by index, casting the
 * held view to that owner's type. The home and carousel owners pause automatic paging while the
 * user scrolls and re-arm it on idle. The player owner defers a refresh, and the inbox is told
 * when scrolling stops.
 */
package app.landing

import androidx.recyclerview.widget.RecyclerView
import com.galraro.presentation.main.view.HomeView
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import app.carousel2.CarouselView
import app.player.callbacks.PlayerDelayedTask
import inbox.InboxFragment
import scroll.ScrollTarget

// The index selects which owner type the view is and how scroll events are handled for it.
class ScrollListener(val view: Any, private val index: Int) : RecyclerView.OnScrollListener() {

  private fun onEmptyScroll(recyclerView: RecyclerView, dx: Int, dy: Int) = Unit

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (index) {
            0 -> {
                view as HomeView
                // This clears every pending message on the handler, not just the auto-scroll
                // runnable, on each state change, so the timer restarts only once the list
                // settles.
                view.autoScrollHandler.removeCallbacksAndMessages(null)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    view.autoScrollHandler.postDelayed(view.autoScrollRunnable, view.autoScrollDelay)
                }
            }
            3 -> {
                view as CarouselView
                view.pageHandler.removeCallbacksAndMessages(null)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    view.pageHandler.postDelayed(view.pageRunnable, view.carouselIntervalMillis)
                }
            }
      // Performs only the cast, which throws if the view is not a ScrollTarget.
      2 -> view as ScrollTarget
      4 -> {
        view as ExpandedPlayerContentView
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          view.pendingRefresh = true
          view.mainHandler.removeCallbacksAndMessages(null)
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // A drag cancels all pending work and marks a refresh as pending; on idle, a
          // PlayerDelayedTask with index 3 is posted to run 5000 ms later.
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
            else -> {
            }
        }
    }

}
