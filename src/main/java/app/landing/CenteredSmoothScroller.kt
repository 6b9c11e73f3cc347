/*
 * Snaps like LinearSnapHelper but adds half of a mutable offset held in an IntRef to the
 * horizontal distance, leaving the vertical distance as the parent computed it.
 */
package app.landing

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

// Shifts the snap position horizontally by half of the shared offset.
class CenteredSmoothScroller(private val offsetRef: Ref.IntRef, private val index: Int) : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val distanceToScroll = super.calculateDistanceToFinalSnap(layoutManager, targetView)!!
        // An offset of 100 and a parent distance of 30 give 80; integer division means an offset
        // of 7 adds only 3.
        distanceToScroll[0] = offsetRef.element / 2 + distanceToScroll[0]
        return distanceToScroll
    }
}
