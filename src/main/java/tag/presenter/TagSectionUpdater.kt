/*
 * Puts one section of the tag page into a loading look when that section's first page is
 * requested. TagPresenter creates one updater per request, passing the request's page, itself and
 * a section index, and hands it to h_2 together with the section's fetch. On page 1, the section's
 * title, see-all link, list and error view fade out, the header stops taking clicks and the
 * loading indicator fades in. Later pages leave the views untouched, so items already shown stay
 * visible.
 */
package tag.presenter

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import app.helpers.fadeIn
import app.helpers.fadeOut

/**
 * Indexes 0 to 4 select the newest, popular, trending, recent and top-rated views. Any other
 * value, including the 5 passed by loadFirstSection, selects the featured views.
 */
class TagSectionUpdater(
    private val page: Int,
    private val presenter: TagPresenter,
    private val sectionIndex: Int,
) : Consumer<Disposable> {
    // Runs when a section's request starts; only the first page resets the section's views
    override fun accept(t: Disposable) {
        // The Disposable itself is not used; only page and sectionIndex decide what changes.
        when(sectionIndex) {
            0 ->
                if(page == 1) {
                    val view = presenter.view
                    view.binding.newestTitle.fadeOut(null)
                    view.binding.newestSeeAll.fadeOut(null)
                    // Header clicks are turned off during loading, and nothing in this class turns
                    // them back on.
                    view.binding.newestHeader.isClickable = false
                    view.binding.newestList.fadeOut(null)
                    view.binding.newestLoading.fadeIn(null)
                    view.binding.newestError.fadeOut(null)
                }
            1 ->
                if(page == 1) {
                    val view = presenter.view
                    view.binding.popularTitle.fadeOut(null)
                    view.binding.popularSeeAll.fadeOut(null)
                    view.binding.popularHeader.isClickable = false
                    view.binding.popularList.fadeOut(null)
                    view.binding.popularLoading.fadeIn(null)
                    view.binding.popularError.fadeOut(null)
                }
            2 ->
                if(page == 1) {
                    val view = presenter.view
                    view.binding.trendingTitle.fadeOut(null)
                    view.binding.trendingSeeAll.fadeOut(null)
                    view.binding.trendingHeader.isClickable = false
                    view.binding.trendingList.fadeOut(null)
                    view.binding.trendingLoading.fadeIn(null)
                    view.binding.trendingError.fadeOut(null)
                }
            3 ->
                if(page == 1) {
                    val view = presenter.view
                    view.binding.recentTitle.fadeOut(null)
                    view.binding.recentSeeAll.fadeOut(null)
                    view.binding.recentHeader.isClickable = false
                    view.binding.recentList.fadeOut(null)
                    view.binding.recentLoading.fadeIn(null)
                    view.binding.recentError.fadeOut(null)
                }
            4 ->
                if(page == 1) {
                    val view = presenter.view
                    view.binding.topRatedTitle.fadeOut(null)
                    view.binding.topRatedSeeAll.fadeOut(null)
                    view.binding.topRatedHeader.isClickable = false
                    view.binding.topRatedList.fadeOut(null)
                    view.binding.topRatedLoading.fadeIn(null)
                    view.binding.topRatedError.fadeOut(null)
                }
            else ->
                if(page == 1) {
                    val view = presenter.view
                    view.binding.featuredTitle.fadeOut(null)
                    view.binding.featuredSeeAll.fadeOut(null)
                    view.binding.featuredHeader.isClickable = false
                    view.binding.featuredList.fadeOut(null)
                    // A featured request with page 11 skips this block, so the list already shown
                    // stays visible.
                    view.binding.featuredLoading.fadeIn(null)
                    view.binding.featuredError.fadeOut(null)
                }
        }
    }
}
