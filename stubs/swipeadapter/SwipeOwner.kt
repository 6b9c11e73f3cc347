// Stand-in for com.daimajia.swipe.adapters.RecyclerSwipeAdapter (daimajia swipelayout 1.2.0, whose adapters are
// built on the old support RecyclerView): an androidx RecyclerView adapter whose rows hold a SwipeLayout, at
// most one of them open at a time.
package swipeadapter

import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout

abstract class SwipeOwner<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    @JvmField
    val swipeManager = SwipeManager()

    /** Id of the SwipeLayout in each row. */
    abstract fun getSwipeLayoutId(): Int

    class SwipeManager {
        private var openLayout: SwipeLayout? = null

        /** A row was swiped open: the row open before it closes. */
        fun handleSwipe(layout: SwipeLayout) {
            openLayout?.takeIf { it !== layout }?.close()
            openLayout = layout
        }
    }
}
