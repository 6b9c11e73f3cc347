package extensions

import androidx.viewpager2.widget.ViewPager2

/** Runs [action] each time the pager settles on a newly selected page. */
fun ViewPager2.onPageSelected(action: () -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            action()
        }
    })
}
