/*
 * Smooth scroller for a RecyclerView whose scrollMode changes where a target lands and how fast
 * scrolling runs. Modes 0 and 2 centre the target view inside the box, while mode 1 and any other
 * mode keep LinearSmoothScroller's alignment.
 */
package app.player.callbacks

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSnapScroller(context: Context, val scrollMode: Int) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        return when (scrollMode) {
            0, 2 -> {
                // Centres use integer division; example: box 0..1000 and view 1200..1400 give 500
                // - 1300 = -800.
                val centerX = (boxEnd - boxStart) / 2 + boxStart
                val viewCenter = (viewEnd - viewStart) / 2 + viewStart
                centerX - viewCenter
            }
            else -> super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
        }
    }

    override fun getHorizontalSnapPreference(): Int {
        return when (scrollMode) {
            0, 2 -> -1
            else -> super.getHorizontalSnapPreference()
        }
    }

    override fun calculateSpeedPerPixel(metrics: DisplayMetrics?): Float {
        return when (scrollMode) {
            // The result is milliseconds per pixel, so mode 0 at 150 per inch scrolls slower than
            // mode 1 at 100.
            0 -> 150f / metrics!!.densityDpi
            1 -> 100f / metrics!!.densityDpi
            else -> super.calculateSpeedPerPixel(metrics)
        }
    }
}
