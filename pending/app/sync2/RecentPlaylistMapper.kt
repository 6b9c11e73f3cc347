package app.sync2

import app.library.queries.RealmCache
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.user.model.User

/**
 * The recent playlists (RecentPresenter's USER list, Dispatcher2 kind 9): kind 13 loads the stored
 * playlists of the played (id, last play) pairs in that order, each marked as the signed-in user's
 * own when they created it and tier-locked by the current user's content tier, as
 * PlaylistOwnerSetter marks them.
 */
class RecentPlaylistMapper(val kind: Int, val owner: ProductOrderMapper, val user: User) :
    io.reactivex.functions.Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = when (kind) {
        13 -> {
            val parts = t as List<Pair<Int, Long>>
            val ids = parts.map { it.first }
            (owner.realmCache as RealmCache).getPlaylistsByIds(ids).map {
                ProductOrderMapper.mapProductsInOrderWithCallback(it, parts) { product: Any? ->
                    val playlist = product as Playlist
                    playlist.isOwner = playlist.creatorId == user.userId
                    playlist.initIsTierLocked(owner.userRepository.currentUser?.contentTier)
                }
            }
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
