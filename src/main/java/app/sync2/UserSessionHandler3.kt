/*
 * Handles user session steps in RxJava chains: apply refreshes the user of a token whatever kind
 * is, and accept, given a user, backs up its Realm data when kind is 1 and migrates it otherwise.
 */
package app.sync2

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.model.User
import app.library.queries.RealmCache

class UserSessionHandler3(val session: AuthHelper, val kind: Int) : Function<Any, Any>, Consumer<Any> {
    override fun apply(t: Any): Any {
        return session.userRepository.refreshUser(
            (t as AuthenticationToken).userId ?: throw NullPointerException("failed to get userID")
        )
    }

    override fun accept(t: Any) {
        when (kind) {
            // The analytics field is cast to RealmCache, so any other implementation throws
            // ClassCastException.
            1 -> {
                (session.analytics as RealmCache).backupRealm((t as User).userId, false)
            }

            else -> {
                (session.analytics as RealmCache).migrateRealm((t as User).userId)
            }
        }
    }
}
