/*
 * Updates the user's language from a device or, after an error, registers that device and feeds
 * the result through the sign-in steps, choosing the step by kind.
 */
package app.sync2

import com.galraro.data.device.model.Device
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User

class DeviceLanguageMapper(val context: AccountManager, val device: Device, val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                val userRepository = context.userRepository
                return (userRepository as UserRepository).updateLanguage(device.language)
            }
            1 -> {
                // The error itself is not read; only the fact of failure selects this recovery.
                o as Throwable
                val manager = context
                val userRepository = manager.userRepository as UserRepository
                val registration = userRepository.registerDevice(device)
                // Registration is passed through ad.j to DeviceUserMapper, then
                // UserSessionHandler, and finally through ad.h_2 to LoginResultMapper.
                val withUser = ad.j(registration, DeviceUserMapper(manager, device, 2), 0)
                val session = ad.j(withUser, UserSessionHandler(manager, 2), 0)
                return ad.h_2(session, LoginResultMapper(manager, 4), 2)
            }
            else -> {
                // Any input that is not a User throws here, before the language update runs.
                o as User
                val userRepository = context.userRepository
                return (userRepository as UserRepository).updateLanguage(device.language)
            }
        }
    }
}
