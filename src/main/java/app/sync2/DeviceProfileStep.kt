package app.sync2

import com.galraro.data.device.model.Device
import com.galraro.data.user.UserRepository

/**
 * Start-up sign-in step (flatMap); kind 2, as LoginFlow's LanguageSetStep, sets the device's
 * language on the user a header-enriched sign-in made. Kinds 0 and 1 (the family-profile sign-in)
 * are not known yet.
 */
class DeviceProfileStep(
    @JvmField val facade: AccountManager,
    @JvmField val device: Device,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        2 -> (facade.userRepository as UserRepository).updateLanguage(device.language)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
