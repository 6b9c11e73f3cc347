package artists

import app.library.adapter.ProductListAdapter
import com.galraro.data.product.model.Product
import com.galraro.presentation.contents.view.ContentView

/**
 * Sets up the adapter of a content page's artist shelf (the horizontal grid of artists), like the
 * page's other row binders; kind 3 is the one the page builds.
 */
class ArtistShelfBinder(
    val view: ContentView,
    val spanCount: Int?,
    val onItemClick: (Product) -> Unit,
    val onHeaderClick: () -> Unit,
    val kind: Int
) : (ProductListAdapter) -> Unit {

    override fun invoke(it: ProductListAdapter) {
        it.isSubProfileUser = view.presenter.isCurrentUserSubProfile()
        it.maxItemCount = spanCount
        it.onItemClick = onItemClick
        it.onLoadMore = onHeaderClick
    }
}
