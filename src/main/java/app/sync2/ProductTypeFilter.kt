package app.sync2

import com.galraro.data.realm.model.ProductType

/** A step of StartupLoader's catalogue load for one product type (flatMap); no kind is known yet. */
class ProductTypeFilter(@JvmField val kind: Int, @JvmField val loader: StartupLoader, @JvmField val productType: ProductType) :
    io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = throw IllegalArgumentException(kind.toString())
}
