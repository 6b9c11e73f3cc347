// Stand-in for IndefinitePagerIndicator (com.rbrooks.indefinitepagerindicator, not served): a row of at most
// five dots under a RecyclerView or ViewPager2, the selected page's dot larger and darker; when there are
// more pages the window of dots follows the selection and its end dots shrink.
package com.rbrooks.indefinitepagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class IndefinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The styled attributes go only to View in this stub, while the library reads its own, such as
     * dot colour, radius and count, so sizes and colours here are fixed.
     */
    private val density = resources.displayMetrics.density
    private val dotRadius = 2.5f * density
    private val selectedDotRadius = 3.5f * density
    private val dotSeparation = 8f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var recyclerView: RecyclerView? = null
    private var viewPager2: ViewPager2? = null
    private var selectedItemPosition = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The selected item is the child whose centre is nearest the list's centre.
            val centre = recyclerView.width / 2
            var nearest: View? = null
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                if (nearest == null || abs((child.left + child.right) / 2 - centre) < abs((nearest.left + nearest.right) / 2 - centre)) {
                    nearest = child
                }
            }
            val position = nearest?.let { recyclerView.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
            if (position != RecyclerView.NO_POSITION) select(position)
        }
    }

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = select(position)
    }

    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
        requestLayout()
    }

    fun attachToViewPager2(viewPager2: ViewPager2) {
        this.viewPager2?.unregisterOnPageChangeCallback(pageCallback)
        this.viewPager2 = viewPager2
        viewPager2.registerOnPageChangeCallback(pageCallback)
        selectedItemPosition = viewPager2.currentItem
        requestLayout()
    }

    private fun select(position: Int) {
        if (position != selectedItemPosition) {
            selectedItemPosition = position
            invalidate()
        }
    }

    private fun itemCount(): Int = recyclerView?.adapter?.itemCount ?: viewPager2?.adapter?.itemCount ?: 0

    private fun visibleDotCount(): Int = minOf(itemCount(), MAX_DOTS)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dots = visibleDotCount()
        val width = if (dots == 0) 0 else (dots * 2 * selectedDotRadius + (dots - 1) * dotSeparation).toInt()
        val height = (2 * selectedDotRadius).toInt()
        setMeasuredDimension(resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val count = itemCount()
        val dots = visibleDotCount()
        if (dots == 0) return
        val selected = selectedItemPosition.coerceIn(0, count - 1)
        val first = (selected - dots / 2).coerceIn(0, count - dots)
        val step = 2 * selectedDotRadius + dotSeparation
        val rowWidth = dots * 2 * selectedDotRadius + (dots - 1) * dotSeparation
        val startX = paddingLeft + (width - paddingLeft - paddingRight - rowWidth) / 2 + selectedDotRadius
        val centreY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until dots) {
            val position = first + i
            val atHiddenEdge = (i == 0 && first > 0) || (i == dots - 1 && position < count - 1)
            val radius = when {
                position == selected -> selectedDotRadius
                atHiddenEdge -> dotRadius * 0.6f
                else -> dotRadius
            }
            paint.color = if (position == selected) SELECTED_DOT_COLOR else DOT_COLOR
            canvas.drawCircle(startX + i * step, centreY, radius, paint)
        }
    }

    private companion object {
        const val MAX_DOTS = 5
        const val DOT_COLOR = 0xFFBDBDBD.toInt()
        const val SELECTED_DOT_COLOR = 0xFF616161.toInt()
    }
}
