/*
 * Runs one login step as an RxJava function whose branch is fixed by kind. Only the login branch
 * reads the input, which must be an authentication token; that token is then mapped together with
 * the login result.
 */
package app.sync2

import app.dispatch3.UserFetcher
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device

// Kind 0 updates the user's language; any other kind logs in with the device's unique id.
class DeviceLoginStep(
    @JvmField val service: Any,
    @JvmField val device: Device,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                return (service as AccountManager).userRepository.updateLanguage(device.language)
            }
            else -> {
                val token = o as AuthenticationToken
                // Service is tried as an AuthHelper first and otherwise must be an AccountManager,
                // or the cast throws.
                return UserFetcher.loginWithDevice((service as? AuthHelper)?.userRepository ?: (service as AccountManager).userRepository, device.uniqueId, device.token)
                    .map(DeviceTokenMapper(token, 3))
            }
        }
    }
}
