/*
 * Each onDraw pass measures every attached child into one shared Rect and paints the divider along
 * that child's trailing edge, inset by the list's padding.
 */
package app.dispatch2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Draws the theme's list divider after each item, along the list's [orientation]; without a
 * context there is no divider and nothing is drawn.
 */
open class DividerDecoration(context: Context?) : RecyclerView.ItemDecoration() {
    /**
     * Read once from the theme's listDivider attribute; the typed array is recycled before the
     * drawable is returned, and null means nothing draws.
     */
    var drawable: Drawable? = context?.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))?.let {
        val divider = it.getDrawable(0)
        it.recycle()
        divider
    }
    var orientation = RecyclerView.VERTICAL
    /**
     * Reused for each child, so drawing allocates no Rect per frame.
     */
    private val bounds = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable ?: return
        val layoutManager = parent.layoutManager ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            layoutManager.getDecoratedBoundsWithMargins(child, bounds)
            if (orientation == RecyclerView.VERTICAL) {
                // Translation keeps the divider with an animating row: bounds.bottom 300 and
                // translationY 12.4 give 312, so a 2px divider spans 310 to 312.
                val bottom = bounds.bottom + child.translationY.roundToInt()
                divider.setBounds(parent.paddingLeft, bottom - divider.intrinsicHeight, parent.width - parent.paddingRight, bottom)
            } else {
                val right = bounds.right + child.translationX.roundToInt()
                divider.setBounds(right - divider.intrinsicWidth, parent.paddingTop, right, parent.height - parent.paddingBottom)
            }
            divider.draw(canvas)
        }
    }
}
