/*
 * Runs session steps for an AccountManager. Kind 0 keeps the user unless a main profile has a
 * missing or blank cost id while the config requires a subscription; in that case the user is
 * fetched again. Other kinds refresh the user by id. accept switches the track store to the user,
 * clears the session store and then notifies the repository.
 */
package app.sync2

import app.functional.ThrowingFunction
import app.functional.ValueConsumer
import io.reactivex.Single
import app.realm.RealmTrackStore
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User

/**
 * Handler for AccountManager.
 * kind 0: apply -- check user/token, refreshing the user when a subscription is required
 * other: apply -- load the user by id
 * accept -- activate user session
 */
class UserSessionHandler(
    private val owner: AccountManager,
    private val kind: Int,
) : ThrowingFunction, ValueConsumer {

    @Throws(Exception::class)
    override fun apply(input: Any): Any {
        when (kind) {
            0 -> {
                val (user, token) = input as Pair<User, AuthenticationToken>
                if (!user.isSubProfile) {
                    val costId = token.costId
                    // For example, a main user with costId "  " and subscriptionRequired true goes
                    // to getUserOrRefresh, while a sub-profile always falls through to
                    // Single.just(user).
                    if (costId == null || costId.isBlank()) {
                        if (owner.appConfig.subscriptionRequired) {
                            return (owner.userRepository as UserRepository).getUserOrRefresh(true, false)
                        }
                    }
                }
                // Every path that does not refresh wraps the user in a Single, so both outcomes
                // have the same reactive shape.
                return Single.just(user)
            }
            else -> {
                val user = input as User
                val userRepository = owner.userRepository as UserRepository
                // The refreshed result is mapped through a UserResultMapper that holds the
                // original user.
                return userRepository.refreshUser(user.userId).map(UserResultMapper(user, 3))
            }
        }
    }

    @Throws(Exception::class)
    override fun accept(input: Any) {
        val user = input as User
        (owner.trackStore as RealmTrackStore).setUserId(user.userId)
        // The session store is cleared after the track store has the new user id and before the
        // repository is told of the change.
        owner.sessionStore.clear()
        (owner.userRepository as UserRepository).onUserChanged(user.userId)
    }
}
