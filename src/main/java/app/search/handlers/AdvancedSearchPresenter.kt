package app.search.handlers

import android.os.Bundle
import app.dispatch2.DispatchingCallback
import app.galsalin.AppConfig
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import app.search.ui.SearchResultsAdapter
import com.galraro.data.search.SearchDataSource
import com.galraro.data.search.model.AdvancedSongSearchQuery
import com.galraro.presentation.search.view.AdvancedSearchResultsActivity
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * The advanced song search results. The form leaves its query in the search cache before opening
 * this screen; the songs found for it are shown as song results.
 */
class AdvancedSearchPresenter(val interactor: AdvancedSearchInteractor, val config: AppConfig) : Presenter {

    lateinit var view: AdvancedSearchResultsActivity

    /** The facade the screen reads the signed-in user from. */
    val userInteractor: AdvancedSearchInteractor
        get() = interactor

    var query: AdvancedSongSearchQuery? = null
    var searchRequest: Single<Any>? = null
    var searchDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val dataSource = interactor.searchRepository as SearchDataSource
        val cache = dataSource.searchCache
        query = cache.readString(QUERY_KEY)?.let { cache.gson.fromJson(it, AdvancedSongSearchQuery::class.java) }
        // The results are mapped to song results by the search data source's mapper (kind 17).
        searchRequest = query?.let {
            ad.j(dataSource.advancedSearch(it, 0, PAGE_SIZE), DispatchingCallback(dataSource, 17), 1).applySchedulers()
        }
    }

    override fun onResume() {
        searchDisposable = searchRequest?.subscribeBy({ results ->
            searchRequest = null
            (view.binding.recyclerList.adapter as SearchResultsAdapter).setItems(results as List<Any>)
            view.updateButtonState()
        })
    }

    override fun onPause() {
        searchDisposable?.dispose()
    }

    companion object {
        const val QUERY_KEY = "advanced_song_search_query"
        const val PAGE_SIZE = 100
    }
}
