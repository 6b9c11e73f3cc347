package app.sync2

import app.helpers.singleFrom
import app.library.queries.ContentLoader
import app.library.queries.RealmCache
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.user.model.User
import history.HistoryQueries

/**
 * The my-music shelves' recently played products: takes (product id, last played date) pairs from
 * the play history, reads the products from the local store, orders them by last play (latest
 * first, as [ProductOrderMapper.mapProductsInOrderWithCallback] sorts) and keeps the first [limit],
 * each paired with its last played date (the my-music combiner merges the lists by it).
 * Kind picks the product type: 0 albums, 1 artists, 3 stations; 2 playlists, which takes the
 * signed-in user instead and reads the play history's playlist entries itself, each playlist
 * marked as the user's own when they created it and tier-locked by the current user's content tier
 * (as RecentPlaylistMapper marks them).
 */
class RecentlyPlayedProductsMapper(
    @JvmField val owner: ProductListModel,
    @JvmField val limit: Int,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any {
        val store = owner.contentRepository as RealmCache
        if (kind == 2) {
            val user = o as User
            return HistoryQueries.recentProducts(owner.contentRepository).map(ResultMapper.PLAYLIST_HISTORY_DATES_THIRD)
                .flatMap { dates ->
                    val pairs = dates as List<Pair<Int, Long>>
                    store.getPlaylistsByIds(pairs.map { it.first }).map { playlists ->
                        ProductOrderMapper.mapProductsInOrderWithCallback(playlists, pairs) { product: Any? ->
                            val playlist = product as Playlist
                            playlist.isOwner = playlist.creatorId == user.userId
                            playlist.initIsTierLocked(owner.userRepository.currentUser?.contentTier)
                        }.take(limit).let { DatedProducts.withDates(it, pairs) }
                    }
                }
        }
        val pairs = o as List<Pair<Int, Long>>
        val ids = pairs.map { it.first }
        val products: io.reactivex.Single<out List<Any>> = when (kind) {
            0 -> store.getAlbumsByIds(ids)
            1 -> singleFrom(ContentLoader.Artists(ArrayList(ids))::invoke)
            3 -> store.getStationsByIds(ids)
            else -> throw IllegalArgumentException(kind.toString())
        }
        return products.map { DatedProducts.withDates(ProductOrderMapper.mapProductsInOrderWithCallback(it, pairs, null).take(limit), pairs) }
    }
}
