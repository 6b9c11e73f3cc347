package app.sync2

import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.LoginType
import com.galraro.data.user.model.User

/**
 * Start-up sign-in step (flatMap), as LoginFlow's TokenLanguageStep and LoginAuthStep: kind 0
 * fetches the signed-in user again, kind 2 sets the device's language on the user and fetches the
 * user's settings (as the signed-in start's SettingsStep kind 0 does), passing the user on; kind 3
 * adds the MSISDN the token names as a login of the user and passes the token on.
 */
class DeviceTokenStep(
    @JvmField val facade: AccountManager,
    @JvmField val device: Device,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any {
        val users = facade.userRepository as UserRepository
        return when (kind) {
            0 -> users.refreshUser((o as User).userId)
            2 -> users.updateLanguage(device.language).flatMap { user -> users.fetchUserSettings().map { user } }
            3 -> {
                val token = o as AuthenticationToken
                // A blank or missing uniqueName aborts the MSISDN sign-in before the login is added.
                if (token.uniqueName.isNullOrBlank()) {
                    throw NullPointerException("failed to get msisdn")
                }
                users.addLogin(token.uniqueName!!, device.token, LoginType.MSISDN).map { token }
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
