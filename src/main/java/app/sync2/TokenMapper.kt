package app.sync2

import app.dispatch3.UserFetcher
import com.galraro.data.authentication.model.AuthenticationToken

/**
 * A sign-in step over the token a sign-in brought ([kind] first, then its captures). Kind 21
 * (flatMap; the device-code sign-in, TokenCallback): once the device is registered, the token's
 * user is fetched and stored, as LoginFlow's UserIdLoader does; a token without a user id fails the
 * chain.
 */
class TokenMapper(@JvmField val kind: Int, @JvmField val facade: Any?, @JvmField val token: Any?) :
    io.reactivex.functions.Function<Any, Any> {

    override fun apply(o: Any): Any = when (kind) {
        21 -> UserFetcher.fetchUser(
            (facade as UserAuthHolder).userRepository,
            (token as AuthenticationToken).userId ?: throw NullPointerException("failed to get userID")
        )
        else -> throw IllegalArgumentException(kind.toString())
    }
}
