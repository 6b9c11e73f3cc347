/*
 * Drives two user-repository steps: logging in with a token's msisdn, or pushing the device's
 * language. The repository is cast to UserRepository on each call, so any other type fails there.
 */
package app.sync2

import app.sync2.PurchaseDependencies as AuthHandler
import io.reactivex.functions.Function
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.LoginType
import app.sync2.TokenProvider as CapturingMapper

class LoginMapper(@JvmField val userRepository: AuthHandler, @JvmField val device: Device, @JvmField val caseIndex: Int) : Function<Any?, Any?> {
    // caseIndex 0 logs in with the token's msisdn, any other value updates the language
    override fun apply(input: Any?): Any? {
        return when (caseIndex) {
            // A null or blank uniqueName fails before any login call. The login result is then
            // passed through TokenProvider with the token and 5.
            0 -> (input as AuthenticationToken).let { token ->
                if (token.uniqueName.isNullOrBlank()) throw NullPointerException("failed to get msisdn")
                (userRepository.repository as UserRepository)
                        .login(token.uniqueName!!, device.token, LoginType.MSISDN).map(CapturingMapper(token, 5))
            }
            else -> (userRepository.repository as UserRepository).updateLanguage(device.language)
        }
    }
}
