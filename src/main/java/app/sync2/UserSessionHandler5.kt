/*
 * As a function it ignores kind: it maps an authentication token to UserFetcher.fetchUser for its
 * userId, and throws on a null id. As a consumer, kind 2 backs up the Realm data for the user. Any
 * other kind migrates that data, logs out and stops playback. It does not clear the repository
 * session the way UserLogoutHandler does.
 */
package app.sync2

import app.dispatch3.UserFetcher
import app.library.queries.RealmCache
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.model.User

class UserSessionHandler5(val owner: AuthHelper, val kind: Int) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?> {

    override fun apply(t: Any?): Any? {
        val owner = this.owner
        val token = t as AuthenticationToken
        val userId = token.userId
        if (userId != null) {
            return UserFetcher.fetchUser(owner.userRepository, userId)
        } else throw NullPointerException("failed to get userID")
    }

    override fun accept(it: Any?) {
        val owner = this.owner
        val user = it as User
        val userId = user.userId

        // Kind 2 only backs up the data, with false as its flag, and leaves the session running.
        if (kind == 2) {
            val realm = owner.analytics as RealmCache
            realm.backupRealm(userId, false)
        } else {
            val realm2 = owner.analytics as RealmCache
            realm2.migrateRealm(userId)
            val sessionManager = owner.sessionManager
            sessionManager.logOut(false)
            sessionManager.stopMusicPlayback(false)
        }
    }
}
