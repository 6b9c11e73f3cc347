package app.sync2

import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User

/**
 * Start-up sign-in step (flatMap), as LoginFlow's MsisdnDecryptStep and TokenLanguageStep: kind 1
 * renews the device user's session token and passes the user on; kind 2 registers the device once
 * the MSISDN sign-in has a token, and passes the token on.
 */
class DeviceSessionStep(
    @JvmField val facade: AccountManager,
    @JvmField val device: Device,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        1 -> facade.authenticationRepository.refreshToken(device.uniqueId, device.token, (o as User).logins).map { o }
        2 -> {
            val token = o as AuthenticationToken
            (facade.userRepository as UserRepository).registerDevice(device).map { token }
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
