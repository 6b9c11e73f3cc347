package app.sync2

import android.content.Context
import app.helpers.withBoundService
import com.galraro.service.music.MusicPlayerServiceImpl

/**
 * What a guest leaves behind when an account signs in on the device (UserSessionDependencies.userState):
 * the player's queue. The sign-in steps clear it before the stored guest id is dropped, so the guest's
 * playback does not carry over into the account.
 */
class GuestSessionState(private val context: Context) {

    /** The player drops the guest's queue, as the "action_clear_queue" action does. */
    fun clearQueue() {
        withBoundService(context, MusicPlayerServiceImpl::class) { service ->
            service.dispatcher().stopPlayback(false)
            service.dispatcher().clearPlaybackQueue()
        }
    }

    /** The same step under the name UserLogoutHandler calls it by: the guest's queue goes. */
    fun clearGuest() = clearQueue()
}
