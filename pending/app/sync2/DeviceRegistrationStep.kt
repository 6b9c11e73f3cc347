package app.sync2

import com.galraro.data.device.model.Device

/**
 * Start-up sign-in step (every kind, flatMap): the device is registered with the backend, which
 * answers with the user it belongs to.
 */
class DeviceRegistrationStep(
    @JvmField val facade: AccountManager,
    @JvmField val device: Device,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        0, 1, 2 -> facade.userRepository.registerDevice(device)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
