package app.sync2

import com.galraro.data.device.model.Device
import com.galraro.data.user.UserRepository

/**
 * Start-up sign-in step (flatMap); kind 2, as LoginFlow's LanguageSetStep, sets the device's
 * language on the user a header-enriched sign-in made. The active family profile's sign-in: kind 0
 * fetches the settings of the profile's user once its device is registered and hands the user on;
 * kind 1 (on error) drops the active profile, so the next start signs in as the device, and passes
 * the error on.
 */
class DeviceProfileStep(
    @JvmField val facade: AccountManager,
    @JvmField val device: Device,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        2 -> (facade.userRepository as UserRepository).updateLanguage(device.language)
        0 -> (facade.userRepository as UserRepository).fetchUserSettings().map { o }
        1 -> {
            (facade.userRepository as UserRepository).preferences.removeKey("active_profile_id")
            io.reactivex.Single.error<Any>(o as Throwable)
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
