/*
 * Turns ViewDragHelper's touch callbacks into bottom-sheet state changes on the given behaviour.
 * Capture decides whether a drag may start, and each position change is passed on as a slide. On
 * release it picks a target top and state. The sheet moves only vertically, between the expanded
 * top and a lower bound. After a release it either reports STATE_SETTLING and posts a runnable
 * that carries the target state, or reports the target state at once.
 */
package callback

import android.view.View
import androidx.customview.widget.ViewDragHelper
import animation.SettleOnAnimationRunnable
import com.galraro.presentation.common.TunedBottomSheetBehaviour
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.abs

/**
 * The drag helper callback of [TunedBottomSheetBehaviour] (kind 2, the one the app builds): the
 * sheet moves between its expanded top and its collapsed top (or the parent's bottom when
 * hideable), and on release settles as onStopNestedScroll does.
 */
class DragCallback(private val behaviour: TunedBottomSheetBehaviour<*>, private val kind: Int) : ViewDragHelper.Callback() {

    /**
     * A capture needs a draggable sheet that is not already in STATE_DRAGGING. After the list
     * check, only the sheet view itself is accepted, compared by identity.
     */
    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        if (!behaviour.isDraggable || behaviour.getState() == BottomSheetBehavior.STATE_DRAGGING) return false
        // An expanded sheet whose list can still scroll up leaves the gesture to the list.
        if (behaviour.getState() == BottomSheetBehavior.STATE_EXPANDED && behaviour.touchPointerId == pointerId &&
            behaviour.scrollingChild?.canScrollVertically(-1) == true) return false
        return behaviour.sheetView === child
    }

    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
        // Reports the new top on every move, including the frames the helper drives while
        // settling.
        behaviour.dispatchOnSlide(top)
    }

    override fun onViewDragStateChanged(state: Int) {
        // Only the start of a drag is forwarded here. Settling and final states are reported from
        // onViewReleased instead.
        if (state == ViewDragHelper.STATE_DRAGGING) behaviour.dispatchStateChanged(BottomSheetBehavior.STATE_DRAGGING)
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        val top: Int
        val targetState: Int
        // Order matters: any upward fling expands before hiding is considered, so shouldSettle
        // only decides hiding for downward or zero velocity.
        if (yvel < 0) {
            top = behaviour.expandedTop
            targetState = BottomSheetBehavior.STATE_EXPANDED
        } else if (behaviour.isHideable && behaviour.shouldSettle(releasedChild, yvel)) {
            top = behaviour.hiddenTop
            targetState = BottomSheetBehavior.STATE_HIDDEN
        } else if (yvel == 0f || abs(xvel) > abs(yvel)) {
            val currentTop = releasedChild.top
            if (abs(currentTop - behaviour.expandedTop) < abs(currentTop - behaviour.collapsedTop)) {
                top = behaviour.expandedTop
                targetState = BottomSheetBehavior.STATE_EXPANDED
            } else {
                top = behaviour.collapsedTop
                targetState = BottomSheetBehavior.STATE_COLLAPSED
            }
        } else {
            // The remaining case is a mostly downward fling that is not hiding, which collapses.
            top = behaviour.collapsedTop
            targetState = BottomSheetBehavior.STATE_COLLAPSED
        }
        // settleCapturedViewAt returns true while the view still has to move, and the posted
        // runnable then carries targetState forward. False means the view is already at top, so
        // the final state is reported directly.
        if (behaviour.dragHelper!!.settleCapturedViewAt(releasedChild.left, top)) {
            behaviour.dispatchStateChanged(BottomSheetBehavior.STATE_SETTLING)
            releasedChild.postOnAnimation(SettleOnAnimationRunnable(behaviour, releasedChild, targetState))
        } else {
            behaviour.dispatchStateChanged(targetState)
        }
    }

    /**
     * coerceIn throws if expandedTop is greater than the chosen lower bound.
     */
    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int =
        top.coerceIn(behaviour.expandedTop, if (behaviour.isHideable) behaviour.hiddenTop else behaviour.collapsedTop)

    /**
     * Returning the current left pins the sheet horizontally.
     */
    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int = child.left

    /**
     * A positive value lets ViewDragHelper treat the view as vertically draggable. It is the lower
     * bound itself, not that bound's distance from expandedTop.
     */
    override fun getViewVerticalDragRange(child: View): Int =
        if (behaviour.isHideable) behaviour.hiddenTop else behaviour.collapsedTop
}
