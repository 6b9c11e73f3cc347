package app.sync2

import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.user.model.LoginType

/**
 * The device-conflict recovery's MSISDN step (UserSessionHandler2, as LoginFlow's Dispatcher2 kind
 * 2): kind 4 signs the conflicting id (the text before "|" in the error description) in on this
 * device, then passes on the token it started from.
 */
class SessionTokenMapper(val manager: AccountManager, val conflictId: String, val device: Device, val kind: Int) :
    io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        4 -> {
            val token = o as AuthenticationToken
            manager.userRepository.login(conflictId, device.token, LoginType.MSISDN).map { token }
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
