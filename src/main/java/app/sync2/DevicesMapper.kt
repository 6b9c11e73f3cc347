package app.sync2

import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.user.model.LoginType

/**
 * The account creation's device-conflict recovery (AuthResultHandler, OAuth error 604), as the
 * start-up recovery's SessionTokenMapper 4 does it: kind 5 signs the conflicting id (the text before
 * "|" in the error description) in on this device, then passes on the token it started from.
 */
class DevicesMapper(val owner: PurchaseDependencies, val conflictId: String, val device: Device, val kind: Int) :
    io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        5 -> {
            val token = o as AuthenticationToken
            owner.userRepository.login(conflictId, device.token, LoginType.MSISDN).map { token }
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
