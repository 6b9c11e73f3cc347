package app.sync2

import app.helpers.parseOAuthError
import app.signin.status.LoginStatus
import app.signin.status.ResultCode
import com.galraro.data.user.model.User

/**
 * Start-up sign-in step, as LoginFlow's OAuthErrorHandler: kind 3 (on success) opens the
 * signed-in user's database; kind 1 (flatMap, the active family profile's device signed in) fetches
 * the user of the profile's token; kind 2 stands in for a failed
 * header-enriched sign-in; when the backend could not tell the line (OAuth error 600 or 603) the
 * user verifies the number by a one-time password, any other failure goes on as it is.
 */
class ErrorStep(@JvmField val facade: AccountManager, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {
    override fun apply(o: Any): Any = when (kind) {
        1 -> (facade.userRepository as com.galraro.data.user.UserRepository)
            .refreshUser((o as com.galraro.data.authentication.model.AuthenticationToken).userId ?: throw NullPointerException("failed to get userID"))
        2 -> {
            val error = o as Throwable
            val code = error.parseOAuthError()?.errorCode?.toIntOrNull()
            if (code == 600 || code == 603) {
                io.reactivex.Single.just(LoginStatus(ResultCode.OTP_REQUIRED))
            } else {
                io.reactivex.Single.error<Any>(error)
            }
        }
        else -> throw IllegalArgumentException(kind.toString())
    }

    override fun accept(o: Any) {
        when (kind) {
            // The signed-in user's own database is opened.
            3 -> facade.productRepository.setUserId((o as User).userId)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
