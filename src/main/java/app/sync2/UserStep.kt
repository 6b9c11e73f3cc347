package app.sync2

import app.dispatch3.UserFetcher
import com.galraro.data.user.model.User

/**
 * A step of the family profiles' landing load over [FamilyFacade] (flatMap): kind 0 pairs the
 * signed-in user with the account's profiles; kind 2 (the refresh the saved state asks for)
 * fetches the refreshed user's settings.
 */
class UserStep(@JvmField val facade: FamilyFacade, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        0 -> UserFetcher.fetchUser(facade.userRepository).map { user -> Pair(user, o) }
        2 -> facade.userRepository.fetchUserSettings().map { o as User }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
