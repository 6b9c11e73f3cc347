/*
 * Kind 0 pairs a stored product's track product ids with the product; any other kind ignores the
 * input and returns the product id.
 */
package app.sync2

import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.roProduct

class ProductIdFunction(
    val product: Product,
    val kind: Int
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(p0: Any): Any {
        return when (kind) {
            0  -> Pair((p0 as roProduct).trackProductIds, product)

            else -> product.id
        }
    }
}
