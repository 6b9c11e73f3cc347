package app.sync2

import com.galraro.data.device.model.Device

/**
 * The account creation's device-conflict recovery (AuthResultHandler), as the start-up recovery's
 * DeviceUserMapper 1 does it: kind 1 sets the user's language to the device's; the input is not
 * read and the updated user comes back.
 */
class ConflictLanguageMapper(val owner: PurchaseDependencies, val device: Device, val kind: Int) :
    io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        1 -> owner.userRepository.updateLanguage(device.language)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
