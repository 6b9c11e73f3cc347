package app.tracklist

import androidx.recyclerview.R
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.core.view.ViewCompat

/**
 * Drag-to-reorder callback for TrackListAdapter. dragFrom and dragTo hold adapter positions, and
 * -1 means no position is recorded.
 */
class DiffListener(val adapter: TrackListAdapter) : ItemTouchHelper.Callback() {

    var dragFrom = -1
    var dragTo = -1

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val itemView = viewHolder.itemView
        // Restore the elevation saved while the row was being dragged
        val tag = itemView.getTag(R.id.item_touch_helper_previous_elevation)
        if (tag is Float) {
            ViewCompat.setElevation(itemView, tag)
        }
        itemView.setTag(R.id.item_touch_helper_previous_elevation, null)
        itemView.translationX = 0.0f
        itemView.translationY = 0.0f

        // The move is reported once, when the row is released, and only if both ends are set and
        // differ. Dropping a row where it started reports nothing.
        val from = dragFrom
        if (from != -1) {
            val to = dragTo
            if (to != -1 && from != to) {
                adapter.onSelected.invoke(from, dragTo)
            }
        }
        // Reset both so a later drag never reuses these positions.
        dragFrom = -1
        dragTo = -1
    }

    /**
     * Moves the dragged row one step and records where the drag started and where it is now; the
     * move is reported once, in clearView.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // Only track rows move; the footer row stays last.
        if (target is HeaderViewHolder || to >= adapter.items.size) return false
        if (dragFrom == -1) dragFrom = from
        dragTo = to
        java.util.Collections.swap(adapter.items, from, to)
        adapter.notifyItemMoved(from, to)
        return true
    }

    /** Rows are only dragged, never swiped (see getMovementFlags). */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Headers stay in place; other rows may be dragged up and down
        return if (viewHolder is HeaderViewHolder) 0 else 196611
    }
}
