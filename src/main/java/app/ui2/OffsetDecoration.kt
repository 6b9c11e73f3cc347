/*
 * Sets item insets in one of two modes picked by kind. Kind 0 converts 16 dp to pixels and puts
 * that amount on the right and top of each item. It also insets the left of items whose adapter
 * position is below offset, and pulls the RecyclerView up through a negative top margin. Other
 * kinds put offset on the left and right. For top and bottom they use offset when kind is 1, and a
 * raw 16 otherwise.
 */
package app.ui2

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class OffsetDecoration(private val offset: Int, private val kind: Int) : RecyclerView.ItemDecoration() {
    private val value = if (kind == 1) offset else 16

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (kind) {

            0 -> {
                val offset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), view.resources.displayMetrics).toInt()
                val column = parent.getChildAdapterPosition(view)
                outRect.right = offset
                outRect.top = offset
                if (column < this.offset) {
                    outRect.left = offset
                }
                val margins = parent.layoutParams as ViewGroup.MarginLayoutParams
                margins.topMargin = -offset

                // Assigning layoutParams requests a new layout, and this line runs for each item
                // on every pass that computes offsets.
                parent.layoutParams = margins
            }

            else -> {
                outRect.left = offset
                outRect.right = offset
                outRect.top = value
                outRect.bottom = value
            }
        }
    }
}
