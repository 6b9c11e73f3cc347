package app.feed

import com.galraro.data.profile.model.Profile

/**
 * The suggested users screen's load callbacks; `kind` picks what a result does:
 * 2 shows the loaded suggestions, 3 (the load failed) hides the suggestion rows.
 */
class PresenterCallback(private val presenter: SuggestedUsersPresenter, private val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        when (kind) {
            2 -> presenter.showSuggestions(result as List<Profile>)
            3 -> presenter.hideSuggestions()
            else -> throw IllegalArgumentException("PresenterCallback kind $kind")
        }
    }
}
