/*
 * Sets up a ProductListAdapter with a 10-item default limit and a ProductTapAction of kind 1 as
 * the item factory. One handler serves both tap and long press.
 */
package app.content.layout

import app.library.adapter.ProductListAdapter
import com.galraro.data.product.model.Product
import com.galraro.presentation.contents.view.ContentView

class ProductListHorizontalBinder(
    val view: ContentView,
    val spanCount: Int?,
    val carouselKey: String?,
    val carouselTitle: String?,
    val onItemClick: (Product) -> Unit,
    val onHeaderClick: () -> Unit,
    val padding: Int?,
    val position: Int
) : (ProductListAdapter) -> Unit {

    override fun invoke(it: ProductListAdapter) {
        it.isSubProfileUser = view.presenter.isCurrentUserSubProfile()
        it.maxItemCount = spanCount ?: 10
        // The page size comes from parseBackgroundColor on the carousel key and title, and falls
        // back to 0 when that returns null.
        it.pageSize = view.parseBackgroundColor(carouselKey, carouselTitle) ?: 0
        it.itemFactory = ProductTapAction(view, padding, position, 1)
        it.onItemClick = onItemClick
        it.onItemLongClick = onItemClick
        it.onLoadMore = onHeaderClick
    }
}
