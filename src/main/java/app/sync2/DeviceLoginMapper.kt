package app.sync2

import com.galraro.data.device.model.Device
import com.galraro.data.user.model.User

/**
 * The device-conflict recovery's device login (UserSessionHandler2, as LoginFlow's DeviceAuthStep
 * 0): kind 1 logs this device in under the loaded user's country.
 */
class DeviceLoginMapper(val manager: AccountManager, val device: Device, val kind: Int) :
    io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        1 -> manager.authenticationRepository.loginDevice(device.uniqueId, (o as User).country)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
