package app.callbacks

import app.device.info.DeviceInfo
import app.sync2.TpAuthDependencies
import com.galraro.data.device.model.Device
import com.galraro.data.user.model.LoginType
import io.reactivex.functions.Function

/**
 * A step of the create-account chain that carries this device and the typed e-mail and password, handing on
 * the account's token. Kind 11 (after the account is registered with its names) signs the new account in on
 * this device; kind 26 (after the device's own account is registered) first attaches the e-mail and password
 * to that account as a login, then signs in with them.
 */
class PruneCallback(
    val facade: TpAuthDependencies,
    val device: Device,
    val email: String,
    val password: String,
    val kind: Int,
) : Function<Any, Any> {

    constructor(facade: TpAuthDependencies, email: String, password: String, kind: Int) :
        this(facade, (facade.deviceRepository as DeviceInfo).getDevice(), email, password, kind)

    override fun apply(input: Any): Any {
        val signIn = facade.tpAuthRepository.loginWithThirdParty(device.uniqueId, email, password, LoginType.USERNAME)
        return when (kind) {
            26 -> facade.userRepository.addLogin(email, password, LoginType.USERNAME).flatMap { signIn }
            else -> signIn
        }
    }
}
