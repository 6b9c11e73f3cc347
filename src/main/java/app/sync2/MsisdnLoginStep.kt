/*
 * Runs one step of an MSISDN login flow as an RxJava function, with the branch fixed by kind and
 * the user repository taken from the AuthHelper.
 */
package app.sync2

import app.sync2.TokenProvider as AuthTokenMapper
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.user.model.LoginType
import com.galraro.data.user.model.User

// Kind 0 updates the user's language; any other kind logs in with the MSISDN held in the token.
class MsisdnLoginStep(
    @JvmField val service: AuthHelper,
    @JvmField val device: Device,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                // The input is only checked to be a User, and the language comes from the device.
                o as User
                return service.userRepository.updateLanguage(device.language)
            }
            else -> {
                val token = o as AuthenticationToken
                val msisdn = token.uniqueName
                // A null or blank name throws here, and an RxJava operator delivers that as a
                // stream error before any login call is made.
                if (msisdn.isNullOrBlank())
                    throw NullPointerException("failed to get msisdn")

                return service.userRepository.login(token.uniqueName!!, device.token, LoginType.MSISDN)
                    .map(AuthTokenMapper(token, 2))
            }
        }
    }
}
