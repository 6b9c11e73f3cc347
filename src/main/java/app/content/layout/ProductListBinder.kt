/*
 * Configures a ProductListAdapter with the sub-profile flag, the image shape and the expansion
 * state. It then installs a ProductPresenterClickListener as the item factory, along with the
 * click and load-more callbacks. The kind decides the item limit and which listener constructor
 * receives extra.
 */
package app.content.layout

import android.os.Bundle
import app.library.adapter.ProductListAdapter
import com.galraro.data.product.model.Product
import com.galraro.presentation.contents.view.ContentView

class ProductListBinder(
    val view: ContentView,
    val style: ImageStyle,
    val expanded: Boolean,
    val spanCount: Int?,
    val onItemClick: (Product) -> Unit,
    val onHeaderClick: () -> Unit,
    val extra: Any?,
    val position: Int,
    val showTitle: Boolean?,
    val showSubtitle: Boolean?,
    val kind: Int
) : (ProductListAdapter) -> Unit {

    override fun invoke(it: ProductListAdapter) {
        it.isSubProfileUser = view.presenter.isCurrentUserSubProfile()
        it.setImageShape(style)
        it.isExpanded = expanded
        when (kind) {
            0 -> {
                // Kind 0 caps the list at 12 items when no span count is given, while kinds 1 and
                // 2 pass null through.
                it.maxItemCount = spanCount ?: 12
                it.itemFactory = ProductPresenterClickListener(view, extra as Int?, position, showTitle, showSubtitle, style, expanded, 0)
            }
            1 -> {
                it.maxItemCount = spanCount
                it.itemFactory = ProductPresenterClickListener(view, extra as Int?, position, showTitle, showSubtitle, style, expanded, 1)
            }
            else -> {
                it.maxItemCount = spanCount
                // Here extra must be a Bundle or null rather than an Int, or the cast throws.
                it.itemFactory = ProductPresenterClickListener(extra as Bundle?, view, position, showTitle, showSubtitle, style, expanded)
            }
        }
        it.onItemClick = onItemClick
        it.onLoadMore = onHeaderClick
    }
}
