package app.sync2

import com.galraro.data.device.model.Device
import com.galraro.data.user.model.User

/**
 * The account creation's device-conflict recovery (AuthResultHandler), as the start-up recovery's
 * DeviceLoginMapper 1 does it: kind 1 logs this device in under the loaded user's country.
 */
class DeviceRegMapper(val owner: PurchaseDependencies, val device: Device, val kind: Int) :
    io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        1 -> owner.authRepository.loginDevice(device.uniqueId, (o as User).country)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
