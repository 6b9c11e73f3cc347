package app.sync2

import com.galraro.data.catalogue.model.CatalogueType
import com.galraro.data.product.model.Product

/**
 * The last step of StartupLoader's catalogue load (kind 3, flatMap): the cached products that the
 * catalogue of their type still holds.
 */
class UserDataMapper(@JvmField val kind: Int, @JvmField val loader: StartupLoader, @JvmField val catalogueType: CatalogueType) :
    io.reactivex.functions.Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any = when (kind) {
        3 -> loader.catalogueRepository.filterByType(catalogueType, o as List<Product>)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
