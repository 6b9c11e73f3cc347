/*
 * Sets horizontal insets for a list. The first item's left inset is the half dimension. Every
 * other item's left inset is startOverride, or the three_fourth dimension when startOverride is
 * null. The last item's right inset is endOverride, or half when endOverride is null.
 */
package app.ui2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceUtils
import com.galraro.R
class InsetDecoration(
    private val startOverride: Int? = null,
    private val endOverride: Int? = null
) : RecyclerView.ItemDecoration() {

    /** Each bit set in [mask] leaves that argument at its default, as the callers pass it. */
    constructor(startOverride: Int?, endOverride: Int?, mask: Int) :
        this(if (mask and 1 != 0) null else startOverride, if (mask and 2 != 0) null else endOverride)

    private val leftOverride: Int? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val inset = ResourceUtils.dimenPx(R.dimen.half, view.context)
        val leftPadding = startOverride ?: ResourceUtils.dimenPx(R.dimen.three_fourth, view.context)

        val pos = parent.getChildAdapterPosition(view)
        if (pos == 0) {
            outRect.left = leftOverride ?: inset
        } else {
            outRect.left = leftPadding
        }
        // A single item matches both the first and last checks, so it gets both edge insets.
        // Middle items keep the zero right inset that super sets.
        if (pos == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.right = endOverride ?: inset
        }

    }

}
