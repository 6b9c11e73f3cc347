/*
 * When a scroll of the track list comes to rest, this finds the first fully visible item and wraps
 * it into the product list. It posts a ScrollPositionRunnable for that item half a second later
 * and snaps the list to the product's position. A new drag cancels any pending post, so only a
 * position left at rest for 500 ms is acted on.
 */
package app.player.callbacks

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scroll.ScrollPositionRunnable
import com.galraro.presentation.player.view.CollapsedPlayerContentView

class TrackInfoScrollListener(
    val recyclerView: RecyclerView,
    val playerContent: CollapsedPlayerContentView,
) : RecyclerView.OnScrollListener() {

    /**
     * Runs on the main thread. removeCallbacksAndMessages(null) clears everything posted through
     * this handler.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {

            RecyclerView.SCROLL_STATE_IDLE -> {
                val adapter = this.recyclerView.adapter as TrackInfoAdapter
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                val position = layoutManager.findFirstCompletelyVisibleItemPosition() % adapter.products.size

                if (position != RecyclerView.NO_POSITION) {
                    val listener = ScrollPositionRunnable(adapter, position, playerContent, 1)
                    handler.postDelayed(listener, 500L)
                }

                this.recyclerView.layoutManager?.scrollToPosition(adapter.getProductIndex(position))
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> handler.removeCallbacksAndMessages(null)

        }
    }
}
