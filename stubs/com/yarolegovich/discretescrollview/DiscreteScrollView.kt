// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview, not served): a horizontal
// RecyclerView that snaps one item to the centre, tells listeners which item is current once scrolling
// settles, tells scroll-state listeners when a scroll starts, moves and ends, and lets a transformer change
// each item by its distance from the centre.
package com.yarolegovich.discretescrollview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer

/**
 * Snaps horizontally with a PagerSnapHelper over its own LinearLayoutManager. The library uses a
 * special layout manager, can scroll vertically, and throws if another layout manager is set;
 * nothing here checks for that.
 */
class DiscreteScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val snapHelper = PagerSnapHelper()
    private val itemChangedListeners = ArrayList<OnItemChangedListener<ViewHolder>>()
    private val scrollStateChangeListeners = ArrayList<ScrollStateChangeListener<ViewHolder>>()
    private var scrolling = false
    private var itemTransformer: DiscreteScrollItemTransformer? = null

    var currentItem = NO_POSITION
        private set

    init {
        layoutManager = CentringLayoutManager(context)
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                applyItemTransformation()
                if (scrolling) notifyScroll()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != SCROLL_STATE_IDLE && !scrolling) {
                    scrolling = true
                    val holder = currentHolder()
                    if (holder != null) for (listener in scrollStateChangeListeners) listener.onScrollStart(holder, currentItem)
                }
                if (newState == SCROLL_STATE_IDLE) {
                    updateCurrentItem()
                    if (scrolling) {
                        scrolling = false
                        val holder = currentHolder()
                        if (holder != null) for (listener in scrollStateChangeListeners) listener.onScrollEnd(holder, currentItem)
                    }
                }
            }
        })
    }

    fun setItemTransformer(transformer: DiscreteScrollItemTransformer) {
        itemTransformer = transformer
        applyItemTransformation()
    }

    @Suppress("UNCHECKED_CAST")
    fun addOnItemChangedListener(listener: OnItemChangedListener<*>) {
        itemChangedListeners.add(listener as OnItemChangedListener<ViewHolder>)
    }

    @Suppress("UNCHECKED_CAST")
    fun addScrollStateChangeListener(listener: ScrollStateChangeListener<*>) {
        scrollStateChangeListeners.add(listener as ScrollStateChangeListener<ViewHolder>)
    }

    private fun currentHolder(): ViewHolder? =
        if (currentItem == NO_POSITION) null else findViewHolderForAdapterPosition(currentItem)

    // The scroll position runs from -1 to 1 as the item beside the current one comes to the centre.
    private fun notifyScroll() {
        if (scrollStateChangeListeners.isEmpty()) return
        val snapped: View = snapHelper.findSnapView(layoutManager) ?: return
        val newPosition = getChildAdapterPosition(snapped)
        val current = currentHolder()
        val offset = current?.itemView?.let { ((it.left + it.right) / 2f - width / 2f) / it.width } ?: 0f
        val newHolder = if (newPosition == NO_POSITION) null else getChildViewHolder(snapped)
        for (listener in scrollStateChangeListeners) {
            listener.onScroll((-offset).coerceIn(-1f, 1f), currentItem, newPosition, current, newHolder)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        applyItemTransformation()
        if (scrollState == SCROLL_STATE_IDLE) updateCurrentItem()
    }

    private fun applyItemTransformation() {
        val transformer = itemTransformer ?: return
        val centre = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.width == 0) continue
            val offset = ((child.left + child.right) / 2f - centre) / child.width
            transformer.transformItem(child, offset.coerceIn(-1f, 1f))
        }
    }

    private fun updateCurrentItem() {
        if ((layoutManager as? CentringLayoutManager)?.centring ?: NO_POSITION != NO_POSITION) return
        val snapped: View = snapHelper.findSnapView(layoutManager) ?: return
        val position = getChildAdapterPosition(snapped)
        if (position == NO_POSITION || position == currentItem) return
        currentItem = position
        val holder = getChildViewHolder(snapped)
        for (listener in itemChangedListeners) listener.onCurrentItemChanged(holder, position)
    }

    /**
     * The item the carousel is told to scroll to comes to the centre, as the library's layout manager puts it: it is
     * then the current item (the items beside it do not report themselves current on the way).
     */
    private class CentringLayoutManager(context: Context) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
        var centring = RecyclerView.NO_POSITION
        private var corrected = false

        override fun scrollToPosition(position: Int) {
            centring = position
            corrected = false
            super.scrollToPosition(position)
        }

        override fun onLayoutCompleted(state: State?) {
            super.onLayoutCompleted(state)
            val position = centring
            // Not laid out yet (or nothing to show): the item is centred once the carousel has its width and items.
            if (position == RecyclerView.NO_POSITION || width == 0 || childCount == 0) return
            val child = findViewByPosition(position)
            val offset = (width - getDecoratedMeasuredWidth(child ?: getChildAt(0)!!)) / 2
            if (corrected || (child != null && getDecoratedLeft(child) == offset)) {
                centring = RecyclerView.NO_POSITION
            } else {
                corrected = true
                scrollToPositionWithOffset(position, offset)
            }
        }
    }

    interface ScrollStateChangeListener<T : ViewHolder> {
        fun onScrollStart(currentItemHolder: T, adapterPosition: Int)
        fun onScrollEnd(currentItemHolder: T, adapterPosition: Int)
        fun onScroll(scrollPosition: Float, currentPosition: Int, newPosition: Int, currentHolder: T?, newCurrent: T?)
    }

    interface OnItemChangedListener<T : ViewHolder> {
        fun onCurrentItemChanged(viewHolder: T?, adapterPosition: Int)
    }
}
