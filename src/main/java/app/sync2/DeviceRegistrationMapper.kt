package app.sync2

import com.galraro.data.device.model.Device
import com.galraro.data.user.model.User

/**
 * The start-up sign-in's recovery after a device conflict (UserSessionHandler2, OAuth error 604),
 * as LoginFlow's LoginAuthStep 0 does it: kind 0 refreshes the token of the re-registered device's
 * user with that user's logins.
 */
class DeviceRegistrationMapper(val manager: AccountManager, val device: Device, val kind: Int) :
    io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        0 -> manager.authenticationRepository.refreshToken(device.uniqueId, device.token, (o as User).logins)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
