package app.sync2

import app.dispatch3.UserFetcher
import com.galraro.data.authentication.model.AuthenticationToken

/**
 * The account creation's device-conflict recovery (AuthResultHandler): kind 1 loads the user of
 * the token the conflicting id was signed in with, as the start-up recovery's LoginResultMapper 1.
 */
class LoginStepMapper(val owner: PurchaseDependencies, val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        1 -> {
            val token = o as AuthenticationToken
            UserFetcher.fetchUser(owner.userRepository, token.userId ?: throw NullPointerException("failed to get userID"))
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
