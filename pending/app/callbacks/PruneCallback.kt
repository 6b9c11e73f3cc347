package app.callbacks

import app.sync2.TpAuthDependencies
import com.galraro.data.device.model.Device
import com.galraro.data.user.model.LoginType
import io.reactivex.functions.Function

/**
 * A step of the create-account chain that carries this device and the typed e-mail and password. Kind 11
 * (after the account is registered) signs the new account in on this device, handing on its token.
 */
class PruneCallback(
    val facade: TpAuthDependencies,
    val device: Device,
    val email: String,
    val password: String,
    val kind: Int,
) : Function<Any, Any> {
    override fun apply(input: Any): Any =
        facade.tpAuthRepository.loginWithThirdParty(device.uniqueId, email, password, LoginType.USERNAME)
}
