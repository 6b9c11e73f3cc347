/*
 * Sets vertical gaps for a list. Every item except the first gets the smaller half_and_quarter top
 * gap. The first item gets the larger double_and_half top gap when includeEdges is true, and no
 * top gap when it is false. The last item gets the larger bottom gap only when includeEdges is
 * true.
 */
package app.ui2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceUtils
import com.galraro.R
class EdgeSpacingDecoration(val includeEdges: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val verticalOffset2 = ResourceUtils.dimenPx(R.dimen.double_and_half, view.context)
        val verticalOffset = ResourceUtils.dimenPx(R.dimen.half_and_quarter, view.context)

        val pos = parent.getChildAdapterPosition(view)
        val last = pos == (parent.adapter?.itemCount ?: 0) - 1
        val first = pos == 0

        if (first && includeEdges) {
            outRect.top = verticalOffset2
        } else if (first && !includeEdges) {
            outRect.top = 0
        } else {
            outRect.top = verticalOffset
        }

        if (last && includeEdges) {
            outRect.bottom = verticalOffset2
        }
    }

}
