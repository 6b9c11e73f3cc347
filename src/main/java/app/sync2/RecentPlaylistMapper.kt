package app.sync2

import app.library.queries.RealmCache
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.user.model.User

/**
 * The recent playlists: takes the played (playlist id, last play) pairs, loads the stored
 * playlists in that order, each marked as the signed-in user's own when they created it and
 * tier-locked by the current user's content tier, as PlaylistOwnerSetter marks them.
 * Kind 13: RecentPresenter's USER list (Dispatcher2 kind 9, owner a ProductOrderMapper);
 * kind 8: the product list's playlist shelf (ArtistTrackMapper 26, owner a ProductFacade), each
 * playlist paired with its last play, as PlaylistAlbumMerger merges the shelf's two lists by it.
 */
class RecentPlaylistMapper(val kind: Int, val owner: Any, val user: User) :
    io.reactivex.functions.Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        val (store, users) = when (kind) {
            13 -> (owner as ProductOrderMapper).let { it.realmCache to it.userRepository }
            8 -> (owner as ProductFacade).let { it.productRepository to it.userRepository }
            else -> throw IllegalArgumentException(kind.toString())
        }
        val parts = t as List<Pair<Int, Long>>
        val ids = parts.map { it.first }
        return (store as RealmCache).getPlaylistsByIds(ids).map {
            ProductOrderMapper.mapProductsInOrderWithCallback(it, parts) { product: Any? ->
                val playlist = product as Playlist
                playlist.isOwner = playlist.creatorId == user.userId
                playlist.initIsTierLocked(users.currentUser?.contentTier)
            }.let { playlists -> if (kind == 8) DatedProducts.withDates(playlists, parts) else playlists }
        }
    }
}
