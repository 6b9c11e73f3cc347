/*
 * Kind 0 pairs a stored product's track product ids with the product; other kinds need a Pair
 * input, since the cast throws otherwise, and return the product itself.
 */
package app.sync2

import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.roProduct

class ProductIdsFunction(
    val product: Product,
    val kind: Int
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(p0: Any): Any {
        return when (kind) {
            0  -> Pair((p0 as roProduct).trackProductIds, product)

            else -> {
                p0 as Pair<*, *>
                product
            }
        }
    }
}
