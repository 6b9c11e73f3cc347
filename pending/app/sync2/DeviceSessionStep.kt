package app.sync2

import com.galraro.data.device.model.Device

/**
 * Start-up sign-in step (flatMap): a session token for the device itself, asked for by its unique
 * id once the device is known to the backend (after the device login, kind 1, or the registration,
 * kind 2).
 */
class DeviceSessionStep(
    @JvmField val facade: AccountManager,
    @JvmField val device: Device,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        1, 2 -> facade.authenticationRepository.authenticateDevice(device.uniqueId, false)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
