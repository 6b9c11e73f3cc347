/*
 * Marks a playlist as owned when its creatorId equals the user's userId and sets its tier lock
 * from the current user's contentTier, passing null when there is no current user. Both kind
 * branches run identical code.
 */
package app.sync2

import com.galraro.data.playlist.model.Playlist
import com.galraro.data.user.model.User

class PlaylistOwnerSetter(
    val user: User,
    val repository: ProductFacade,
    val kind: Int
) : (Playlist) -> Unit {
    override operator fun invoke(t: Playlist) {
        when (kind) {
            0 -> {
                t.isOwner = t.creatorId == user.userId
                t.initIsTierLocked(repository.userRepository.currentUser?.contentTier)
            }
            else -> {
                t.isOwner = t.creatorId == user.userId
                t.initIsTierLocked(repository.userRepository.currentUser?.contentTier)
            }
        }
    }
}
