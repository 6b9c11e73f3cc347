/*
 * Sets up a ProductListAdapter for one of two shelves: opId 0 configures the featuring shelf, and
 * any other value configures the similar shelf. Each shelf gets its own config flag, a
 * ProductNavigator with the matching opId, and its own DialogAction.
 */
package app.likes.ui

import android.content.Context
import app.helpers.DialogAction
import app.library.adapter.ProductListAdapter

class ProductShelfConfigurer(private val shelf: StationOverviewView, private val context: Context, private val opId: Int) : (Any?) -> Any? {
    override fun invoke(adapter: Any?): Any? {
        adapter as ProductListAdapter
        when (opId) {
            0 -> {
                adapter.apply {
                    // Selection is disabled whenever the matching config flag is false.
                    selectionDisabled = !config.featuringSelectionEnabled
                    itemFactory = ProductNavigator(shelf, 0)
                    onItemClick = DialogAction(context, 12)
                }
                return Unit
            }
            else -> {
                adapter.apply {
                    selectionDisabled = !config.similarSelectionEnabled
                    itemFactory = ProductNavigator(shelf, 1)
                    onItemClick = DialogAction(context, 13)
                }
                return Unit
            }
        }
    }
}
