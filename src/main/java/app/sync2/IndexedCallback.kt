package app.sync2

import app.dispatch3.UserFetcher
import com.galraro.data.authentication.model.AuthenticationToken

/**
 * Steps over [MyProfileFacade]: kind 5 (MultiTypeHandler 0, after the device is authenticated again
 * for a user without a subscription) loads the new token's user, so the profile reads its current
 * subscription; a token without a user id fails the chain.
 */
class IndexedCallback(private val facade: MyProfileFacade, private val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        5 -> UserFetcher.fetchUser(facade.userRepository, (o as AuthenticationToken).userId ?: throw NullPointerException("failed to get userID"))
        else -> throw IllegalArgumentException(kind.toString())
    }
}
