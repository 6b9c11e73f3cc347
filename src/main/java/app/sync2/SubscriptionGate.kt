/*
 * Kind 1 fetches the user for an authentication token's userId. Any other kind treats its input as
 * a Boolean: true runs UserFetcher.fetchWithFlags and false returns EmptyResults.empty(). As a
 * consumer of a (user, flag) pair, it calls migrateRealm on the Realm cache with the user's id,
 * whatever the kind.
 */
package app.sync2

import app.sync2.PurchaseDependencies as AuthHandler
import app.dispatch3.UserFetcher
import app.library.queries.RealmCache
import app.results.EmptyResults
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.model.User

class SubscriptionGate(val owner: AuthHandler, val kind: Int) : io.reactivex.functions.Consumer<Pair<User, Boolean>>, io.reactivex.functions.Function<Any?, Any?> {

    override fun apply(t: Any?): Any? {
        if (kind == 1) {
            val owner = this.owner
            val token = t as AuthenticationToken
            val userId = token.userId
            // A null userId throws NullPointerException with a message, which fails the stream
            // instead of fetching.
            if (userId != null) {
                return UserFetcher.fetchUser(owner.userRepository, userId)
            } else throw NullPointerException("failed to get userID")
        } else {
            val owner = this.owner
            val onboardingRequired = t as Boolean
            return if (onboardingRequired) {
                UserFetcher.fetchWithFlags(owner.userRepository, null, null, null, null, null, null, null, null, null, null, false, false, null, 5118)
            } else {
                EmptyResults.empty()
            }
        }
    }

    override fun accept(it: Pair<User, Boolean>) {

        val owner = this.owner
        val user = it.first
        (owner.realmCache as RealmCache).migrateRealm(user.userId)
    }
}
