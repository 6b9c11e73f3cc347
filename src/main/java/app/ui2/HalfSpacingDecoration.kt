/*
 * Gives every item equal left and right insets. Kind 0 uses half the spacing on each side, so two
 * neighbours add up to one spacing between them; integer division turns 9 into 4. Any other kind
 * uses the full spacing on each side.
 */
package app.ui2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HalfSpacingDecoration(private val spacing: Int, private val kind: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (kind) {

            0 -> {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }

            else -> {
                outRect.left = spacing
                outRect.right = spacing
            }
        }
    }
}
