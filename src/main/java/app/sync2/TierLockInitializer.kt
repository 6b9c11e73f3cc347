package app.sync2

import callbacks.ResultCallback
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.station.model.Station
import com.galraro.data.user.UserRepository
import app.lazy.UnitSingleton

/**
 * Initializes the tier lock state of a playlist or station from the current
 * user's content tier (null when no user is logged in).
 */
class TierLockInitializer(
    @JvmField val owner: ContentFeed,
    @JvmField val apiType: Int
) : (Any) -> Any {

    /**
     * A null current user passes a null tier to initIsTierLocked. Every branch except 0 treats the
     * input as a Station, and each branch returns the Unit singleton.
     */
    override fun invoke(obj: Any): Any = when (apiType) {
        0 -> {
            // Playlist
            val playlist = obj as Playlist
            val user = (owner.userRepository as UserRepository).currentUser
            playlist.initIsTierLocked(user?.contentTier)
            UnitSingleton.INSTANCE
        }
        1 -> {
            // Station
            val station = obj as Station
            val user = (owner.userRepository as UserRepository).currentUser
            station.initIsTierLocked(user?.contentTier)
            UnitSingleton.INSTANCE
        }
        else -> {
            // Station
            val station = obj as Station
            val user = (owner.userRepository as UserRepository).currentUser
            station.initIsTierLocked(user?.contentTier)
            UnitSingleton.INSTANCE
        }
    }
}
