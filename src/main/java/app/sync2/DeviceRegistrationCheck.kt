/*
 * Two device registration steps, picked by kind. Kind 0 emits false when the device's uniqueId is
 * already on the user's list, and otherwise logs in by device and emits true. Any other kind takes
 * that Boolean and either passes it on when shouldSkipLogin holds or registers the device token.
 */
package app.sync2

import com.galraro.data.device.model.Device
import com.galraro.data.user.model.User
import util.shouldSkipLogin

class DeviceRegistrationCheck(
    val user: User,
    val owner: AccountManager,
    val device: Device,
    val kind: Int
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                // A device already associated with the user yields false without logging in again
                if (user.devices.any { it.uniqueId == device.uniqueId }) {
                    io.reactivex.Single.just(false)
                } else {
                    val singleDevice = owner.userRepository.loginByDevice(device)
                    singleDevice.map { true }
                }
            }
            else -> {
                val registered = t as Boolean
                if (shouldSkipLogin(user.logins)) {
                    io.reactivex.Single.just(registered)
                } else {
                    // After token registration the emitted value is always true, whatever Boolean
                    // came in.
                    owner.userRepository.registerDeviceToken(device.uniqueId, device.token).map { true }
                }
            }
        }
    }
}
