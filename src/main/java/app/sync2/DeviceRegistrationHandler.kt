/*
 * Chains device login steps: kind 0 takes an authentication token, logs in by device and maps that
 * result through TokenProvider with the token; any other kind takes a user and calls loginDevice
 * with the device's unique id and the user's country.
 */
package app.sync2

import app.sync2.PurchaseDependencies as AuthHandler
import io.reactivex.functions.Function
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.user.model.User

class DeviceRegistrationHandler(val owner: AuthHandler, val device: Device, val kind: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        when (kind) {
            0 -> {
                (t as AuthenticationToken).let { token ->
                    return owner.userRepository.loginByDevice(device).map(TokenProvider(token, 3))
                }
            }

            else -> {
                return (t as User).let {
                    owner.authService.loginDevice(device.uniqueId, it.country)
                }
            }
        }
    }
}
