package app.sync2

import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType

/**
 * A step of StartupLoader's catalogue load (flatMap): kind 5 keeps, of the stored items, the
 * catalogue's products, each once.
 */
class ProductTypeFilter(@JvmField val kind: Int, @JvmField val loader: StartupLoader, @JvmField val productType: ProductType) :
    io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any {
        if (kind != 5) throw IllegalArgumentException(kind.toString())
        return io.reactivex.Single.just((o as List<*>).filterIsInstance<Product>().distinctBy { it.id })
    }
}
