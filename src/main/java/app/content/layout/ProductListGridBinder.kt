/*
 * Sets up a ProductListAdapter for a grid. It gets the sub-profile flag, the image shape, a
 * default limit of 10 items, and an item factory from ProductTrackIdsUpdater.Open built with the
 * padding and position.
 */
package app.content.layout

import app.library.adapter.ProductListAdapter
import app.library.queries.ProductTrackIdsUpdater
import com.galraro.data.product.model.Product
import com.galraro.presentation.contents.view.ContentView

class ProductListGridBinder(
    val view: ContentView,
    val style:ImageStyle,
    val spanCount: Int?,
    val onItemClick: (Product) -> Unit,
    val onHeaderClick: () -> Unit,
    val padding: Int?,
    val position: Int
) : (ProductListAdapter) -> Unit {

    override fun invoke(it: ProductListAdapter) {
        it.isSubProfileUser = view.presenter.isCurrentUserSubProfile()
        it.setImageShape(style)
        it.maxItemCount = spanCount ?: 10
        it.itemFactory = ProductTrackIdsUpdater.Open(view, padding, position, style)
        it.onItemClick = onItemClick
        // Load-more is wired to the header click handler.
        it.onLoadMore = onHeaderClick
    }
}
