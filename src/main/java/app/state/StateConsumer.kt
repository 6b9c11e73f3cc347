package app.state

import app.library.queries.RealmCache
import app.sync2.PlayerRepositories
import app.sync2.exclusiveTrackIds
import com.galraro.data.realm.model.roProduct
import com.galraro.data.track.model.Track
import player.presenter.PlayerPresenter

/**
 * The HP player's download and remove-download steps (PlayerContentSuspendAction; one merged class,
 * also named RepositoryTask and SyncStep there). Steps (flatMap) over [owner] the player's
 * repositories: kind 5 pairs the stored product with every downloaded product; 24 takes the
 * product out of the downloads and emits the tracks no other downloaded product holds.
 * Side steps (doOnSubscribe/doOnSuccess): kind 8 shows the player's sync progress once the
 * download request starts ([owner] the presenter); 26 hands the removed tracks' media files and
 * images back to the evictable cache.
 */
class StateConsumer(private val owner: Any, private val kind: Int) :
    io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any {
        val store: RealmCache = (owner as PlayerRepositories).productRepository
        return when (kind) {
            5 -> {
                val product = value as roProduct
                store.getAllProducts().map { Pair(product, it) }
            }
            24 -> {
                val (product, products) = value as Pair<roProduct, List<roProduct>>
                // A track another downloaded product also holds stays downloaded.
                val removed = exclusiveTrackIds(product, products)
                store.deleteProduct(product.productId, product.productType).flatMap { store.getTracksByIds(removed) }
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    override fun accept(value: Any) {
        when (kind) {
            8 -> (owner as PlayerPresenter).view.showSyncing()
            26 -> {
                val cache = (owner as PlayerRepositories).mediaCache
                for (track in value as List<*>) {
                    track as Track
                    cache.promoteMediaToCache(track.id)
                    track.image?.let { cache.promoteImageToCache(it) }
                }
                cache.flush()
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
