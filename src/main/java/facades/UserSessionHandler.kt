package facades

import app.sync2.AuthHelper
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * The session step of the MSISDN sign-in (PlernLoginPresenter): kind 1 makes the token the
 * device's signed-in token (kept by the auth repository) and hands it on to the user mapping.
 */
class UserSessionHandler(val owner: AuthHelper, val device: Device, val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        1 -> Single.just(owner.authRepository.saveToken(value as AuthenticationToken)!!)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
