package app.sync2

import com.galraro.data.device.model.Device
import com.galraro.data.user.UserRepository

/**
 * Start-up sign-in step (flatMap): the session token is renewed for this device, with the stored
 * refresh token or, for a user without one, by the device (AuthRepository.refreshToken).
 */
class DeviceTokenStep(
    @JvmField val facade: AccountManager,
    @JvmField val device: Device,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        0, 2, 3 -> facade.authenticationRepository.refreshToken(device.uniqueId, device.token,
            (facade.userRepository as UserRepository).currentUser?.logins)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
