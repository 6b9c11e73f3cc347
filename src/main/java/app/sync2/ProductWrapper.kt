/*
 * Pairs or unwraps a product around a list, depending on kind. Kinds 0 and 1 pair the list with
 * the product, which may be null; kind 2 returns the product from a pair; any other kind returns
 * it and throws if it is null.
 */
package app.sync2

import com.galraro.data.product.model.Product

class ProductWrapper(val product: Product?, val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any? {
        when (kind) {
            0 -> {
                val list = o as List<*>
                return Pair(list, product)
            }
            1 -> {
                val list = o as List<*>
                return Pair(list, product)
            }
            2 -> {
                o as Pair<*, *>
                return product
            }
            else -> {
                o as List<*>
                return product as Product
            }
        }
    }
}
