/*
 * Serves as the favourite-changed callback for songs and videos on the picker sheet, passing the
 * sheet's flag and product to activity.handleToggle; both kinds behave the same.
 */
package app.library.adapter

import com.galraro.data.product.model.Product
import com.galraro.presentation.productlist.view.ProductListActivity

/** Forwards the product and the flag passed in to the activity's toggle handling. */
class ProductToggleHandler(
    val activity: ProductListActivity,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 must be a non-null Boolean and p2 a Product, or the casts throw before
                // handleToggle runs.
                val flag = p1 as Boolean
                activity.handleToggle(p2 as Product, flag)
            }
            else -> {
                val flag = p1 as Boolean
                activity.handleToggle(p2 as Product, flag)
            }
        }
        return Unit
    }
}
