/*
 * Lets SearchPresenter drive its screen without knowing it; PresenterHandler casts the same view
 * to SearchActivity.
 */
package app.search.handlers

import android.view.View
import com.galraro.data.search.model.SearchResult
import com.galraro.data.search.model.SearchResults

/** What the search presenter shows on its screen. */
interface SearchViewContract {
    fun setSearchText(searchText: String)
    fun showResultOptions(searchResult: SearchResult)
    fun showLoading()
    /**
     * SearchPresenter passes a copy of its items, false for explicitFilter and its resetFlag as
     * scrollToTop.
     */
    fun showFilteredResults(filteredSearchResults: ArrayList<SearchResult>, explicitFilter: Boolean, scrollToTop: Boolean)
    fun showTrendingSearches(recentlyPlayedResults: List<SearchResult>, trendingSearches: List<SearchResult>)
    fun showEmptyState()
    fun showProgress()
    fun showSearchResults(results: SearchResults)
    fun tintViews(view: View?)
}
