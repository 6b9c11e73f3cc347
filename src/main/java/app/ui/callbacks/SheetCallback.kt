package app.ui.callbacks

import app.bottomsheet.AddProductSheetView

/**
 * A selection handler of the playlist edit sheet's pages (kind 3, the only one built): on a tab
 * selection the added-tracks page marks the sheet's tracks, as the search page's handler
 * (UiActionHandler 12) does with updateSelection. [owner] is the sheet.
 */
class SheetCallback(private val kind: Int, private val view: Any, private val owner: Any) : (Any?, Any?) -> Any? {

    override fun invoke(tracks: Any?, albumIds: Any?): Any? = when (kind) {
        3 -> {
            (view as AddProductSheetView).setup(tracks as List<*>)
            Unit
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
