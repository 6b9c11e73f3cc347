package app.indicator

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator

internal class IndicatorScrollListener(
        private val indicator: IndefinitePagerIndicator
) : T0.c0_2() {

    /** The view that was most visible in the indicator on the last scroll */
    private var centeredView: View? = null

    /**
     * Picks the child most visible inside the indicator's width and stores its position and scroll
     * fraction on the indicator.
     */
    override fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {

        // find the view with the largest percent of its width in the indicator
        var largestViewVisibleInIndicator: View? = null
        var largestDistance = 0.0f
        // Walks children from last to first; with the >= test below, ties go to the lowest index.
        for (i in (indicator.a?.layoutManager?.I()!! - 1) downTo 0) {
            val view = indicator.a?.layoutManager?.H(i) ?: continue
            val distance: Float
            val start = view.left
            val end = view.right
            val length = view.width
            distance = when {
                // Visible fraction of a view cut off on the left, e.g. right edge 30 of width 120
                // gives 0.25.
                start < 0 -> end / length.toFloat() // if view is off screen to the left
                end <= indicator.width -> 1f // if View is fully on the screen
                else -> (indicator.width - start) / length.toFloat() // if View is off screen to the right
            }
            // Starts at zero, so a view with no visible part can still win when it is the only
            // candidate.
            if (distance >= largestDistance) {
                largestDistance = distance
                largestViewVisibleInIndicator = view
            }
        }

        // the new index and ratio for the above view
        if (largestViewVisibleInIndicator != null) {
            val position = indicator.a?.F(largestViewVisibleInIndicator)
            val holder = position?.let { indicator.a?.O(it) }
            if(holder != null) {
                val itemPosition = holder.c()
                // In right-to-left layouts the position is mapped through g unless s is set.
                indicator.y = if(indicator.layoutDirection == View.LAYOUT_DIRECTION_RTL && !indicator.s) indicator.g(itemPosition) else itemPosition
            }
            // Left edge over width; negative while the view is partly scrolled off the left, e.g.
            // -30/120 gives -0.25.
            indicator.z = largestViewVisibleInIndicator.left / largestViewVisibleInIndicator.measuredWidth.toFloat()
        }

        // sync the previous index once the view at the scroll edge is no longer the last most visible one
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // The edge child checked depends on scroll direction, so each direction compares against
        // the view it is leaving.
        val lastChildIndex = if (dx >= 0) {
            layoutManager.i1()
        } else {
            layoutManager.g1()
        }
        if (centeredView !== layoutManager.D(lastChildIndex)) {
            // Copies y into x only when the previous most visible view differs from the edge
            // child, so the previous index lags one view.
            indicator.x = indicator.y
        }
        centeredView = largestViewVisibleInIndicator
        indicator.invalidate()
    }
}
