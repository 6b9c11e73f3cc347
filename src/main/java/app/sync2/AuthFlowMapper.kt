/*
 * Runs one step of a sign-in chain, chosen by apiId. Kinds 0 and 1 take a User and refresh the
 * token with the device's unique id and token and the user's logins; kind 1 then maps the result
 * through UserMapper with that user. Other kinds take an AuthenticationToken, register the device
 * and map the result through TokenPassthrough with that token.
 */
package app.sync2

import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User

class AuthFlowMapper(
    @JvmField val userIdentifier: AccountManager,
    @JvmField val device: Device,
    @JvmField val apiId: Int
) : io.reactivex.functions.Function<Any, Any?> {

    override fun apply(obj: Any): Any? = when (apiId) {
        0 -> {
            val logins = (obj as User).logins
            userIdentifier.authenticationRepository.refreshToken(device.uniqueId, device.token, logins)
        }
        1 -> {
            val logins = (obj as User).logins
            val user = obj
            userIdentifier.authenticationRepository.refreshToken(device.uniqueId, device.token, logins)
                .map(UserMapper(user, 2))
        }
        else -> {
            val token = obj as AuthenticationToken
            (userIdentifier.userRepository as UserRepository).registerDevice(device)
                .map(TokenPassthrough(token, 1))
        }
    }
}
