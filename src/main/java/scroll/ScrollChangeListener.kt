package scroll

import androidx.core.widget.NestedScrollView

/** NestedScrollView's scroll listener in the form the app's listeners implement it: the view and its new scrollY. */
interface ScrollChangeListener : NestedScrollView.OnScrollChangeListener {
    fun onScrollChanged(view: NestedScrollView, scrollY: Int)

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) =
        onScrollChanged(v, scrollY)
}
