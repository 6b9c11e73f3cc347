package app.history

import app.library.queries.RealmCache
import com.galraro.data.track.model.Track
import io.reactivex.Single

/** The stored tracks of the downloaded product [productId] of [productType]. */
fun loadProductTracks(store: RealmCache, productId: Int, productType: String): Single<List<Track>> =
    store.getTracksByProduct(productId, productType).flatMap { product -> store.getTracksByIds(product.trackProductIds) }
