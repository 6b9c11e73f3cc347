package app.sync2

import com.galraro.data.product.model.Product

/**
 * Returns the held product for every kind, once the input is confirmed to be a pair; any other
 * input throws ClassCastException.
 */
class ProductSupplier(val product: Product, val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                o as Pair<*, *>
                return product
            }
            1 -> {
                o as Pair<*, *>
                return product
            }
            else -> {
                o as Pair<*, *>
                return product
            }
        }
    }
}
