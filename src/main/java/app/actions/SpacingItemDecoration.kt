/*
 * Adds spacing around list items. Variant 0 pads a horizontal row using a dimension resource, and
 * any other variant puts 18 raw pixels under each item.
 */
package app.actions

import com.galraro.R
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceUtils

class SpacingItemDecoration(
    @JvmField val type: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (type) {
            0 -> {
                super.getItemOffsets(outRect, view, parent, state)
                val space: Int =
                    ResourceUtils.dimenPx(R.dimen.content_side_margin, view.context)
                // The first item gets the full margin on its left and the others get half, so a 16
                // px margin gives 16, then 8 between each pair of neighbours.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = space
                } else {
                    outRect.left = space / 2
                }
                // An empty adapter yields -1, which matches no position; a single item gets the
                // full margin on both sides.
                if (parent.getChildAdapterPosition(view) == (parent.adapter
                        ?.itemCount ?: 0) - 1
                ) {
                    outRect.right = space
                }
            }
            else -> {
                outRect.bottom = 18
            }
        }
    }
}
