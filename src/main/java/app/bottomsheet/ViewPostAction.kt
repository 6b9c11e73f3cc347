package app.bottomsheet

import app.helpers.toggleKeyboard

/**
 * Work run once a view has been laid out. Kind 0 (the add-product sheet's first search page): the
 * search field takes the focus and the keyboard opens, so the user can type at once.
 */
class ViewPostAction(private val view: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (view as AddProductSearchView).binding.etSearch.toggleKeyboard()
        else -> throw IllegalArgumentException(kind.toString())
    }
}
