/*
 * Lays out one TV home row horizontally and keeps D-pad focus inside it. At the last item a right
 * press, or at the first item a left press, returns the focused view so focus stays put; other
 * moves fall back to default search. Scrolling also needs the host fragment's autoScrollEnabled.
 */
package com.galraro.presentation.tv.main.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.home.view.TvHomeFragment as TvHomeHost

// LinearLayoutManager does not use its context, so none is passed
class TvHomeRowLayoutManager(
    private val fragment: TvHomeHost
) : LinearLayoutManager(null, RecyclerView.HORIZONTAL, false) {
    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        val position = getPosition(focused)
        val isLastItem = position == (itemCount - 1)
        return when {
            (isLastItem && direction == View.FOCUS_RIGHT) || (position == 0 && direction == View.FOCUS_LEFT) -> focused
            else -> null
        }
    }

    override fun canScrollHorizontally() = super.canScrollHorizontally() && fragment.autoScrollEnabled
}
