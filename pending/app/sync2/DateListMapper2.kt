package app.sync2

import app.helpers.singleFrom
import app.library.queries.ContentLoader
import app.library.queries.RealmCache

/**
 * The my-music shelves' recently played products: takes (product id, last played date) pairs from
 * the play history, reads the products from the local store, orders them by last play (latest
 * first, as [ProductOrderMapper.mapProductsInOrderWithCallback] sorts) and keeps the first [limit].
 * Kind picks the product type: 0 albums, 1 artists, 2 tracks, 3 stations.
 */
class DateListMapper2(
    @JvmField val owner: ProductListModel,
    @JvmField val limit: Int,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any {
        val pairs = o as List<Pair<Int, Long>>
        val ids = pairs.map { it.first }
        val store = owner.contentRepository as RealmCache
        val products: io.reactivex.Single<out List<Any>> = when (kind) {
            0 -> store.getAlbumsByIds(ids)
            1 -> singleFrom(ContentLoader.Artists(ArrayList(ids))::invoke)
            2 -> store.getTracksByIds(ids)
            3 -> store.getStationsByIds(ids)
            else -> throw IllegalArgumentException(kind.toString())
        }
        return products.map { ProductOrderMapper.mapProductsInOrderWithCallback(it, pairs, null).take(limit) }
    }
}
