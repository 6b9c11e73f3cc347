package app.library.adapter

import com.galraro.data.product.model.Product
import com.galraro.presentation.productlist.view.ProductListActivity

class ProductClickAction(val activity: ProductListActivity,
                         val adapter: ProductListAdapter,
                         val actionType: Int) : (Product) -> Unit {
    /**
     * All three action types make the same call, passing the adapter's start index and initialized
     * flag along with the product.
     */
    override fun invoke(p1: Product) {
        when (actionType) {
            0 -> {
                activity.presenter.setCurrentProduct(p1, activity.source, adapter.startIndex, adapter.initialized)
            }
            1 -> {
                activity.presenter.setCurrentProduct(p1, activity.source, adapter.startIndex, adapter.initialized)
            }
            else -> {
                activity.presenter.setCurrentProduct(p1, activity.source, adapter.startIndex, adapter.initialized)
            }
        }
    }
}
