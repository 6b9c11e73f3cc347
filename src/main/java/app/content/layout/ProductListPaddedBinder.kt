/*
 * Sets up a ProductListAdapter with a ProductTapAction of kind 0 as the item factory and the
 * content view as its callback; no page size is set.
 */
package app.content.layout

import app.library.adapter.ProductListAdapter
import com.galraro.data.product.model.Product
import com.galraro.presentation.contents.view.ContentView

class ProductListPaddedBinder(
    val view: ContentView,
    val spanCount: Int?,
    val onItemClick: (Product) -> Unit,
    val onHeaderClick: () -> Unit,
    val padding: Int?,
    val position: Int
) : (ProductListAdapter) -> Unit {

    override fun invoke(it: ProductListAdapter) {
        it.isSubProfileUser = view.presenter.isCurrentUserSubProfile()
        // Defaults to 10 items when no span count is given.
        it.maxItemCount = spanCount ?: 10
        it.itemFactory = ProductTapAction(view, padding, position, 0)
        it.onItemClick = onItemClick
        // Long press and tap run the same handler.
        it.onItemLongClick = onItemClick
        it.onLoadMore = onHeaderClick
        // The padded rows' card controls (play, menu, links) go to the content page.
        it.callback = view
    }
}
