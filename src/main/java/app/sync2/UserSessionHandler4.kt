/*
 * Runs as a Consumer of a User from a stream and picks its work by the mode fixed at construction.
 * The casts of the shared dependencies throw ClassCastException when those dependencies are other
 * implementations.
 */
package app.sync2

import io.reactivex.functions.Consumer
import app.library.queries.RealmCache
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User

// Mode 0 clears the guest session; any other mode migrates the realm to the user.
class UserSessionHandler4(
    val session: UserSessionDependencies,
    val mode: Int
) : Consumer<Any> {
    override fun accept(it: Any) {
        when (mode) {
            0 -> {
                val user = it as User
                with(session) {
                    // The queue is cleared before the stored guest id key is removed from
                    // preferences.
                    userState.clearQueue()
                    (userRepository as UserRepository).preferences.remove("guest_user_id")
                }
            }
            else -> {
                // The realm is migrated under the received user's userId.
                val user = it as User
                (session.realmCache as RealmCache).migrateRealm(user.userId)
            }
        }
    }
}
