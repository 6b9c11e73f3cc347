/*
 * Turns any upstream value into a login call with the stored device id and credentials, ignoring
 * the value itself.
 */
package app.sync2

import app.auth.PlaybackNotifier
import com.galraro.data.device.model.Device
import com.galraro.data.user.model.LoginType
import com.galraro.data.user.model.User

class LoginFunction(
    val authRepository: UserSessionDependencies,
    val device: Device,
    val userName: String,
    val password: String,
    val mode: Int
) : io.reactivex.functions.Function<Any, Any>
{
    override fun apply(subscriber: Any): Any
    {
        return when (mode) {
            // Only mode 0 uses provider login with the FACEBOOK login type; every other mode logs
            // in through PlaybackNotifier.
            0 -> {
                authRepository.authService.loginWithProvider(device.uniqueId, LoginType.FACEBOOK.value, userName, password)
            }
            else -> {
                PlaybackNotifier.loginWithDevice(authRepository.authService, device.uniqueId, userName, true, password, 16)
            }
        }
    }
}
