// Stand-in for com.daimajia.swipe.adapters.RecyclerSwipeAdapter (daimajia swipelayout 1.2.0, whose adapters are
// built on the old support RecyclerView): an androidx RecyclerView adapter whose rows hold a SwipeLayout, at
// most one of them open at a time.
package swipeadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout

abstract class SwipeOwner<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    @JvmField
    val swipeManager = SwipeManager(this)

    /** Id of the SwipeLayout in each row. */
    abstract fun getSwipeLayoutId(): Int

    /** The adapter's notifyDatasetChanged: every row is bound again. */
    fun refreshItems() = notifyDataSetChanged()

    class SwipeManager(private val owner: SwipeOwner<*>) {
        private var openPosition = RecyclerView.NO_POSITION
        private val shownLayouts = LinkedHashSet<SwipeLayout>()

        /** Binds the row [view] shown at [position]: its swipe layout is open only if it is the row left open. */
        fun bind(view: View, position: Int) {
            val id = owner.getSwipeLayoutId()
            val layout = view.findViewById<SwipeLayout>(id)
            layout.setTag(id, position)
            shownLayouts.add(layout)
            if (position == openPosition) layout.open(false, false) else layout.close(false, false)
        }

        /** A row was swiped open: it is remembered as the open one and every other row closes. */
        fun handleSwipe(layout: SwipeLayout) {
            openPosition = layout.getTag(owner.getSwipeLayoutId()) as? Int ?: RecyclerView.NO_POSITION
            shownLayouts.filter { it !== layout }.forEach { it.close() }
        }
    }
}
