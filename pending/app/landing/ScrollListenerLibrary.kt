/*
 * Recomputes scrollbar thumb geometry and scroll state on each scroll event for a CollapsibleView
 * passed in untyped; only index 1 does anything. Each callback reads the RecyclerView's offsets
 * and ranges, decides per axis whether content overflows the view, sizes and places the thumbs in
 * proportion, then moves the view's state between 0 and 1.
 */
package app.landing

import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.CollapsibleView
import kotlin.math.min

// The member of ScrollListener that is a library's own internals no app file builds: RecyclerView's
// FastScroller moving its thumbs as the list scrolls (kind 1). Moved here unchanged; held out of the build.
private class ScrollListenerUnbuilt(val view: Any, private val index: Int) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (index) {
            1 -> {
                val horizontalOffset = recyclerView.computeHorizontalScrollOffset()
                val verticalOffset = recyclerView.computeVerticalScrollOffset()
                view as CollapsibleView
                val verticalRange = view.recyclerView.computeVerticalScrollRange()
                val viewHeight = view.viewHeight
                val minHeight = view.minHeight
                // Scrollable only when the content range exceeds the visible height and the view
                // is at least minHeight tall. This also keeps a zero range from reaching the
                // divisions below, since 0 minus a non-negative height is never positive.
                val scrollable = verticalRange - viewHeight > 0 && viewHeight >= minHeight
                view.verticalScrollable = scrollable
                val computedHorizontalScrollRange = view.recyclerView.computeHorizontalScrollRange()
                val viewWidth = view.viewWidth
                // The width check is compared against the same minHeight field as the vertical
                // check.
                val horizontalScrollable = computedHorizontalScrollRange - viewWidth > 0 && viewWidth >= minHeight
                view.horizontalScrollable = horizontalScrollable
                if (scrollable || horizontalScrollable) {
                    if (scrollable) {
                        // This scales the viewport's midpoint into view space. For example, height
                        // 1000, offset 500 and range 4000 give (500 + 500) * 1000 / 4000 = 250.
                        view.thumbTop = ((viewHeight / 2f + verticalOffset) * viewHeight / verticalRange).toInt()
                        // This uses integer division, so the same numbers give 1000 * 1000 / 4000
                        // = 250. min caps the thumb at the full height.
                        view.thumbHeight = min(viewHeight, viewHeight * viewHeight / verticalRange)
                    }
                    if (horizontalScrollable) {
                        view.thumbLeft = ((viewWidth / 2f + horizontalOffset) * viewWidth / computedHorizontalScrollRange).toInt()
                        view.thumbWidth = min(viewWidth, viewWidth * viewWidth / computedHorizontalScrollRange)
                    }
                    val scrollState = view.scrollState
                    // Only states 0 and 1 are moved to 1; any other state is left as it is while
                    // content can scroll.
                    if (scrollState == 0 || scrollState == 1) {
                        view.updateState(1)
                    }
                } else {
                    // Neither axis overflows, so any nonzero state falls back to 0.
                    if (view.scrollState != 0) {
                        view.updateState(0)
                    }
                }
            }
        }
    }

}
