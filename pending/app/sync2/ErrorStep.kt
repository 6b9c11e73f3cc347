package app.sync2

import app.signin.status.LoginStatus
import app.signin.status.ResultCode

/**
 * Start-up sign-in step; kind 2 (in place of a failed header-enriched sign-in) sends the user to
 * verify the number by a one-time password.
 */
class ErrorStep(@JvmField val facade: AccountManager, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {
    override fun apply(o: Any): Any = when (kind) {
        2 -> io.reactivex.Single.just(LoginStatus(ResultCode.OTP_REQUIRED))
        else -> throw IllegalArgumentException(kind.toString())
    }

    override fun accept(o: Any) {
        throw IllegalArgumentException(kind.toString())
    }
}
