package app.sync2

import app.dispatch3.UserFetcher
import com.galraro.data.authentication.model.AuthenticationToken

/**
 * The account creation's device-conflict recovery (AuthResultHandler): kind 1 loads the user of the
 * device login's token, the user the recovery goes on with.
 */
class LoginFlowMapper(val owner: PurchaseDependencies, val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        1 -> {
            val token = o as AuthenticationToken
            UserFetcher.fetchUser(owner.userRepository, token.userId ?: throw NullPointerException("failed to get userID"))
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
