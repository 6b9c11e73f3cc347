package facade

import app.library.queries.productTracks
import app.sync2.OfflineSyncHelper
import com.galraro.data.realm.model.roProduct
import com.galraro.data.track.model.Track
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** A downloaded product's tracks, read from the offline library in the product's own order. */
class ProductMapper(private val facade: OfflineSyncHelper) : Function<roProduct, SingleSource<List<Track>>> {

    override fun apply(product: roProduct): SingleSource<List<Track>> {
        val ids = productTracks(product)
        return facade.productRepository.getTracksByIds(ids).map { tracks ->
            ids.mapNotNull { id -> tracks.firstOrNull { it.id == id } }
        }
    }
}
