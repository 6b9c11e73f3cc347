package app.sync2

import com.galraro.data.device.model.Device
import com.galraro.data.user.model.User

/**
 * Start-up sign-in step (flatMap), as LoginFlow's MsisdnDecryptStep: kinds 0 and 1 renew the
 * signed-in user's session token and pass the user on; kind 2 signs in with the header-enriched,
 * encrypted MSISDN.
 */
class DeviceRegistrationStep(
    @JvmField val facade: AccountManager,
    @JvmField val device: Device,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        0, 1 -> facade.authenticationRepository.refreshToken(device.uniqueId, device.token, (o as User).logins).map { o }
        2 -> facade.authenticationRepository.loginWithEncryptedMsisdn(device.uniqueId, o as String)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
