/*
 * Loads tracks or an album from the local store and wraps them with the held product. Kind 0 reads
 * tracks for the given ids and pairs them with the product; any other kind looks up an album.
 */
package app.sync2

import app.library.queries.RealmCache
import app.helpers.MappingFunction
import com.galraro.data.product.model.Product

class ProductTrackSaver(val owner: ProductCoordinator, val product: Product, val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                val trackIds = o as List<*>
                return (owner.productRepository as RealmCache).getTracks(trackIds).map(ProductWrapper(product, 0))
            }
            else -> {
                val tracks = o as List<*>
                val productRepository = owner.productRepository
                val id = product.id
                // The product's own id is used as the album id for the lookup.
                return (productRepository as RealmCache).getAlbumById(id).map(MappingFunction(16, tracks))
            }
        }
    }
}
