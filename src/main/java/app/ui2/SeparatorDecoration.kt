/*
 * Reserves room for a divider after every item except the last one in the current state. The room
 * goes below the item in vertical orientation and to its right otherwise, sized by the divider
 * drawable's intrinsic height or width. No room is reserved when the drawable is null.
 */
package app.ui2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.DividerDecoration

class SeparatorDecoration(context: Context?) : DividerDecoration(context) {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        if (position == state.itemCount - 1) {
            outRect.setEmpty()
        } else {
            val divider = drawable
            if (divider == null) {
                outRect.set(0, 0, 0, 0)
            } else if (orientation == RecyclerView.VERTICAL) {
                outRect.set(0, 0, 0, divider.intrinsicHeight)
            } else {
                outRect.set(0, 0, divider.intrinsicWidth, 0)
            }
        }
    }
}
