package querytext

import androidx.appcompat.widget.SearchView
import app.helpers.hideKeyboard
import app.search.ui.SearchTimerTask
import com.galraro.presentation.search.view.SearchActivity
import java.util.Timer

/**
 * The search field's listener: a submitted query is searched at once; typed text with at least two
 * characters other than whitespace is searched a second after the last keystroke, and shorter text
 * brings back the recent and trending searches.
 */
class SearchQueryTextListener(val host: SearchActivity) : SearchView.OnQueryTextListener {
    var timer = Timer()

    override fun onQueryTextSubmit(query: String?): Boolean {
        timer.cancel()
        if (query.isNullOrBlank()) return false
        host.presenter.search(query)
        host.binding.searchView.hideKeyboard()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        timer.cancel()
        val text = newText.orEmpty()
        if (text.count { !it.isWhitespace() } >= 2) {
            // A cancelled Timer takes no new tasks, so each scheduled search gets a fresh one.
            timer = Timer()
            timer.schedule(SearchTimerTask(host, text), 1000L)
        } else {
            host.presenter.query = null
            host.showTrendingSearches(host.presenter.dataSource.getRecentSearches(), host.presenter.trendingSearches)
        }
        return true
    }
}
