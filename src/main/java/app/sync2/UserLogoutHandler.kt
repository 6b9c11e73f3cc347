/*
 * Kind 0 clears the guest from the user state and removes "guest_user_id" from the guest
 * preferences. Any other kind migrates the Realm data for the user's id, clears the session, logs
 * out and stops music playback.
 */
package app.sync2

import app.library.queries.RealmCache
import com.galraro.data.user.UserDataRepository
import com.galraro.data.user.model.User

class UserLogoutHandler(val owner: AuthHelper, val kind: Int) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(it: Any?) {
        if (kind == 0) {
            val owner = this.owner
            val user = it as User
            owner.userState.clearGuest()
            (owner.userRepository as UserDataRepository).guestPreferences.remove("guest_user_id")
        } else {
            val owner = this.owner
            val user = it as User
            val userId = user.userId
            val realm = owner.analytics as RealmCache
            // The migration runs with the user's id before the session is cleared.
            realm.migrateRealm(userId)
            owner.userRepository.clearSession()
            val sessionManager = owner.sessionManager
            sessionManager.logOut(false)
            sessionManager.stopMusicPlayback(false)
        }
    }
}
