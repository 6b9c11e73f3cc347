package app.search.ui

import com.galraro.presentation.search.view.SearchActivity

/**
 * The search screen's side of a result's options sheet being cancelled: kind 0 runs the search
 * text again, as the category screen reloads its results from the first page on the same event.
 */
class SearchActivityCancel(private val activity: SearchActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.setSearchText(activity.binding.searchView.query.toString())
        }
    }
}
