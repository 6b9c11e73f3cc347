package app.sync2

import android.content.Context
import app.helpers.withBoundService
import com.galraro.data.user.UserRepository
import com.galraro.service.music.MusicPlayerServiceImpl

/**
 * What a guest leaves behind when an account signs in on the device (UserSessionDependencies.userState):
 * the player's queue and the guest's session keys. The sign-in steps clear them before the stored guest
 * id is dropped, so nothing of the guest's session carries over.
 */
class GuestSessionState(private val context: Context, private val userRepository: UserRepository) {

    /** The player drops the guest's queue, as the "action_clear_queue" action does. */
    fun clearQueue() {
        withBoundService(context, MusicPlayerServiceImpl::class) { service ->
            service.dispatcher().stopPlayback(false)
            service.dispatcher().clearPlaybackQueue()
        }
    }

    /** The guest's queue and session keys (msisdn, campaign, achievement flags) go. */
    fun clearGuest() {
        clearQueue()
        userRepository.clearSession()
    }
}
