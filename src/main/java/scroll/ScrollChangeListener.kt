package scroll

import androidx.core.widget.NestedScrollView

interface ScrollChangeListener {
    fun onScrollChanged(view: NestedScrollView, scrollY: Int)
}
