/*
 * Runs a user-repository call chosen by tokenType and ignores the incoming value.
 */
package app.sync2

import app.sync2.UserSessionHolder as UserPlaybackHolder
import com.galraro.data.device.model.Device
import com.galraro.data.user.UserRepository

class UserLanguageSync(val holder: UserPlaybackHolder,
                       val device: Device,
                       val tokenType: Int) :
    io.reactivex.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        when(tokenType) {
            // Mode 0 and every mode other than 1 do the same thing: send the device's language to
            // the repository.
            0 -> {
                return (holder.gateway as UserRepository).updateLanguage(
                    device.language
                )
            }
            // Registers the device, then chains RegisteredDeviceLoginMapper and
            // PlaybackSyncHandler. The final UserSaveConsumer uses mode 2, which hits its else
            // branch and writes the emitted User through updateUser.
            1 -> {
                val repository = holder.gateway as UserRepository
                val registered = repository.registerDevice(device)
                val loggedIn = ad.j(registered, RegisteredDeviceLoginMapper(holder, device, 0), 0)
                val synced = ad.j(loggedIn, PlaybackSyncHandler(holder, 1), 0)
                return ad.h_2(synced, UserSaveConsumer(holder, 2), 2)
            }
            else -> {
                return (holder.gateway as UserRepository).updateLanguage(
                    device.language
                )
            }
        }

    }
}
