package app.sync2

import com.galraro.data.device.model.Device
import com.galraro.data.user.model.User

/**
 * The device login of a freshly registered device (UserLanguageSync 1), over [UserSessionHolder]:
 * kind 0 logs [device] in under the registered user's country, as DeviceLoginMapper 1 does for the
 * start path.
 */
class RegisteredDeviceLoginMapper(val holder: UserSessionHolder, val device: Device, val kind: Int) :
    io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        0 -> holder.authSource.loginDevice(device.uniqueId, (o as User).country)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
