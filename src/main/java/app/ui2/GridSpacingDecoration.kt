package app.ui2

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.ActionHeaderAdapter
import app.ui.list.ProductHeaderAdapter as HeaderAdapter
import app.ui.list.TextAdapter as TitleHeaderAdapter

class GridSpacingDecoration(
    private val spanCount: Int = 2,
    private val spacing: Int = 16,
    private val includeEdge: Boolean = true
) : RecyclerView.ItemDecoration() {

    /** Each bit set in [mask] leaves that argument at its default, as the callers pass it. */
    constructor(spanCount: Int, spacing: Int, mask: Int) :
        this(if (mask and 1 != 0) 2 else spanCount, if (mask and 2 != 0) 16 else spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // spacing is given in dp and converted to pixels for the current display density.
        val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.spacing.toFloat(), view.resources.displayMetrics).toInt()
        val pair = run {
            var pos = parent.getChildAdapterPosition(view)
            if (parent.adapter is ConcatAdapter) {
                val adapters = parent.adapter as ConcatAdapter
                // Positions that the concat adapter cannot map, such as NO_POSITION during
                // removal, get no offsets at all.
                val scPair = try {
                    adapters.getWrappedAdapterAndPosition(pos)
                } catch (ex: IllegalArgumentException) {
                    return
                }
                val adapter = scPair.first
                // header adapters inside the concat adapter get no grid spacing
                if ((adapter is HeaderAdapter || adapter is TitleHeaderAdapter || adapter is ActionHeaderAdapter)) return
                // From here on, position is relative to the wrapped adapter, so the grid restarts
                // its columns after each header.
                pos = scPair.second
            }
            pos
        }
        val position = pair
        val column = position % spanCount    // zero-based
        // True for the rightmost column, e.g. position 3 with spanCount 2.
        val lastInColumn = position % spanCount == spanCount - 1
        outRect.left = spacing / 2
        outRect.right = spacing / 2
        // With edges, every item gets bottom spacing and the first row also gets top spacing.
        // Without edges, only rows after the first get top spacing.
        if (includeEdge) {
            outRect.bottom = spacing        // item bottom
            if (position < spanCount) outRect.top = spacing  // top edge
        } else if (position >= spanCount) {
            outRect.top = spacing // item top
        }
        // In one- or two-column grids the outer edges get full spacing instead of half, e.g. 16dp
        // on the left of column 0 and 8dp on the inner side.
        if (spanCount < 3) {
            if (column == 0) {
                outRect.left = spacing
            } else if (lastInColumn) {
                outRect.right = spacing
            }
        }
    }
}
