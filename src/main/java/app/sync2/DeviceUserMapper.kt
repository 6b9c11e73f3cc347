package app.sync2

import com.galraro.data.device.model.Device

/**
 * Sets the user's language to the device's after the device is signed in or registered again
 * (UserSessionHandler2 kind 1, DeviceLanguageMapper kind 2), as LoginFlow's LanguageSetStep does;
 * the input is not read and the updated user comes back.
 */
class DeviceUserMapper(val manager: AccountManager, val device: Device, val kind: Int) :
    io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        1, 2 -> manager.userRepository.updateLanguage(device.language)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
