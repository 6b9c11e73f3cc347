package app.products

import app.sync2.PlayerRepositories
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import com.galraro.data.track.model.Track

/**
 * The HP player's download step once the limit allows it (PlayerContentSuspendAction). Kind 29:
 * the playlist or album [product] is stored with [tracks] as its downloads, stamped now, and the
 * tracks themselves are stored for the sync service and the offline screens; the tracks are
 * passed on.
 */
class ProductTracksMapper(
    private val product: Product,
    private val owner: PlayerRepositories,
    private val tracks: List<Track>,
    private val kind: Int
) : io.reactivex.functions.Function<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        29 -> {
            val store = owner.productRepository
            val productType = if (product is Playlist) ProductType.PLAYLIST else ProductType.ALBUM
            store.saveProduct(product.id, productType.value, tracks.map { it.id }, System.currentTimeMillis())
                .flatMap { store.cacheTracks(tracks) }
                .map { tracks }
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
