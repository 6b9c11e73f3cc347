package com.galraro.presentation.search.view

/**
 * The search screen's results footer ([kind] 1): the footer row coming into view asks the
 * presenter for the next page of the selected category (SearchPresenter.clearSearchState).
 */
class LibraryPresenter(private val activity: SearchActivity, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        1 -> activity.presenter.clearSearchState()
        else -> throw IllegalArgumentException(kind.toString())
    }
}
