package app.scroll

import androidx.core.widget.NestedScrollView

/** Told the vertical scroll offset of a NestedScrollView each time it scrolls. */
fun interface ScrollListener {
    fun onScrollChange(v: NestedScrollView, verticalOffset: Int)
}
