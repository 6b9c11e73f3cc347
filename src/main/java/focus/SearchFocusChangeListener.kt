package focus

import android.view.View
import com.galraro.presentation.search.view.SearchActivity

/**
 * The search field's focus listener on the search screen ([kind] 2): focusing an empty field shows
 * the recent and trending searches, as clearing the query does (SearchQueryTextListener).
 */
class SearchFocusChangeListener(
    private val activity: SearchActivity,
    private val kind: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            2 -> {
                val presenter = activity.presenter
                if (hasFocus && activity.binding.searchView.query.isNullOrBlank()) {
                    activity.showTrendingSearches(presenter.dataSource.getRecentSearches(), presenter.trendingSearches)
                }
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
