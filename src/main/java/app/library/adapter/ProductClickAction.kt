package app.library.adapter

import com.galraro.data.product.model.Product
import com.galraro.presentation.productlist.view.ProductListActivity

class ProductClickAction(val activity: ProductListActivity,
                         val adapter: ProductListAdapter,
                         val actionType: Int) : (Product) -> Unit {
    /**
     * All three action types make the same call, passing the list's open-as-content flag, the
     * adapter's image shape and its initialized flag (show header) along with the product.
     */
    override fun invoke(p1: Product) {
        when (actionType) {
            0 -> {
                activity.presenter.onProductClick(p1, activity.routeToContent, adapter.imageShape, adapter.initialized)
            }
            1 -> {
                activity.presenter.onProductClick(p1, activity.routeToContent, adapter.imageShape, adapter.initialized)
            }
            else -> {
                activity.presenter.onProductClick(p1, activity.routeToContent, adapter.imageShape, adapter.initialized)
            }
        }
    }
}
