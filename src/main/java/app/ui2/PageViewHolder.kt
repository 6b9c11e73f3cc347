package app.ui2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.host.LifecycleFrameLayout

/**
 * Holds the view built for one pager page: the view fills the pager, is listed in the adapter's
 * holders under its page index and is created with the page's arguments.
 */
class PageViewHolder(adapter: ViewPagerAdapter, view: LifecycleFrameLayout, val pageIndex: Int) :
    RecyclerView.ViewHolder(view) {

    init {
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        adapter.holders[pageIndex] = view
        view.dispatchCreate(adapter.pages[pageIndex].arguments)
    }
}
