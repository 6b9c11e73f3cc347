package tv.home.view

import app.landing.PageAdapter
import com.galraro.data.page.model.Page

/**
 * The TV home's pages go into the carousel once it is laid out; the list starts from its first
 * page when [scrollToTop], and the carousel advances on its own again.
 */
class ShowPagesAction(private val fragment: TvHomeFragment, private val pages: List<*>, private val scrollToTop: Boolean) : () -> Unit {

    override fun invoke() {
        val list = fragment.binding.recyclerView
        @Suppress("UNCHECKED_CAST")
        (list.adapter as PageAdapter).setItems(pages as List<Page?>)
        list.adapter?.notifyDataSetChanged()
        if (scrollToTop) list.scrollToPosition(0)
        fragment.autoScrollEnabled = true
        fragment.handler.removeCallbacksAndMessages(null)
        fragment.handler.postDelayed(fragment.pageRunnable, fragment.carouselIntervalMs)
    }
}
