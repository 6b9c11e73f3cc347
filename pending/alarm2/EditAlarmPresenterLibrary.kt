/*
 * Picks the eight corner radii for one child of a SegmentedGroup from its index among the group's
 * children and the group's orientation. The constructor builds six fixed radius arrays from the
 * given radius and a tiny hairline radius. getCornerRadii chooses one of them and caches the
 * choice in current, keyed on the child count and child index seen on the last call.
 */
package alarm2

import android.util.TypedValue
import android.view.View
import info.hoang8f.android.segmented.SegmentedGroup
import java.io.Serializable

/**
 * [EditAlarmPresenter]'s corner-radii role for a SegmentedGroup's children (the segmented-control
 * library's own layout helper, which no app file builds), moved here unchanged.
 */
private class EditAlarmPresenterLibrary {

    val facade: Any?
    var position: Int
    val tracks: Any?
    var current: Any? = null
    var alarm: Any? = null
    var count = 0
    var view: Any? = null
    var middleRadii: Any? = null
    var source: Any? = null
    var disposable: Serializable? = null

    constructor(
        group: SegmentedGroup,
        radius: Float
    ) {
        alarm = group
        // Unit 1 is dp, so hairline is 0.1 dp converted to pixels for this display, used for every
        // corner that is not given the full radius.
        val hairline = TypedValue.applyDimension(1, 0.1f, group.resources.displayMetrics)
        // A child count is never -1, so the first getCornerRadii call always misses the cache and
        // sets current before it is returned.
        count = -1
        position = -1

        // Corner radii for the first, last, middle and only child, in horizontal and vertical layouts
        facade = floatArrayOf(radius, radius, hairline, hairline, hairline, hairline, radius, radius)
        view = floatArrayOf(hairline, hairline, radius, radius, radius, radius, hairline, hairline)
        middleRadii = floatArrayOf(hairline, hairline, hairline, hairline, hairline, hairline, hairline, hairline)
        source = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        disposable = floatArrayOf(radius, radius, radius, radius, hairline, hairline, hairline, hairline)
        tracks = floatArrayOf(hairline, hairline, hairline, hairline, radius, radius, radius, radius)
    }

    fun getCornerRadii(expression: View?): FloatArray {
        val segmentedGroup = alarm as SegmentedGroup
        val childCount = segmentedGroup.childCount
        // A view that is not in the group gives -1. That index falls to the middle radii, except
        // with one child (all corners rounded) or with no children, where childCount - 1 is also
        // -1 and it gets the last-child radii.
        val indexOfChild = segmentedGroup.indexOfChild(expression)
        // Only one child's answer is cached, so asking for different children in turn recomputes
        // each time. For example, 3 children in a horizontal group give facade for index 0, view
        // for index 2 and middleRadii for index 1.
        if (count != childCount || position != indexOfChild) {
            count = childCount
            position = indexOfChild
            // A lone child is checked first because index 0 would otherwise match the first-child
            // branch.
            if (childCount == 1) {
                current = source as FloatArray
            } else if (indexOfChild == 0) {
                current = (if (segmentedGroup.orientation == 0) facade else disposable) as FloatArray
            } else if (indexOfChild == childCount - 1) {
                current = (if (segmentedGroup.orientation == 0) view else tracks) as FloatArray
            } else {
                current = middleRadii as FloatArray
            }
        }
        return current as FloatArray
    }
}
