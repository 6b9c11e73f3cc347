package app.sync2

import app.dispatch3.UserFetcher
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.UserRepository

/**
 * Start-up sign-in step, as LoginFlow's UserIdLoader and ErrorStatusMapper: kind 0 (a map, once
 * the signed-in user's settings are in) says where the user goes, as LoginResultMapper kind 0 says
 * it (a family sub-profile to its profile landing, else to the subscription when one is required
 * and the user has none, else in); kind 5 (flatMap) loads the user the token names;
 * kinds 2 and 3 (on error) clear the half-made session.
 */
class ResultStep(@JvmField val facade: AccountManager, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {
    override fun apply(o: Any): Any = when (kind) {
        0 -> LoginResultMapper(facade, 0).apply((facade.userRepository as UserRepository).currentUser!!)
        // A missing userId fails the chain rather than loading a null user.
        5 -> UserFetcher.fetchUser(facade.userRepository,
            (o as AuthenticationToken).userId ?: throw NullPointerException("failed to get userID"))
        else -> throw IllegalArgumentException(kind.toString())
    }

    override fun accept(o: Any) {
        when (kind) {
            2, 3 -> facade.userSettings.clearAuthToken()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
