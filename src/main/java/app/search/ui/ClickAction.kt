package app.search.ui

import com.galraro.presentation.search.view.AdvancedSearchResultsActivity

/**
 * Runs once the advanced search results' add-to-playlist button is shown on entering selection
 * mode (SearchResultsLambda 0): kind 1 brings the button's dimmed or enabled state in line with the
 * current selection, as AdvancedSearchResultsActivity.updateButtonState does after every change.
 */
class ClickAction(private val activity: AdvancedSearchResultsActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> activity.updateButtonState()
        else -> Unit
    }
}
