/*
 * Serves as both a User consumer and a token-to-request function. As a consumer, mode 0 sends the
 * user to gateway.updateUser. Other modes migrate the playlist cache to the user's id and record
 * Facebook registration and login analytics. As a function it refreshes the user by the token's
 * userId whatever the mode.
 */
package app.sync2

import app.sync2.UserSessionHolder as UserPlaybackHolder
import app.dispatch3.UserFetcher
import app.library.queries.RealmCache
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.model.User

class UserSessionHandler7(
    private val session: UserPlaybackHolder,
    private val mode: Int
) : io.reactivex.functions.Consumer<User>, io.reactivex.functions.Function<Any, Any> {

    override fun accept(value: User) {
        when (mode) {
            0 -> {
                session.gateway.updateUser(value)
            }
            else -> {
                // The cast requires playlistCache to be a RealmCache; any other type throws
                // ClassCastException.
                value.userId.let { (session.playlistCache as RealmCache).migrateRealm(it) }
                session.analyticsSource.apply {
                    trackFacebookRegistration()
                    trackFacebookLogin()
                }
            }
        }
    }

    override fun apply(o: Any): Any {
        val token = o as AuthenticationToken
        // A null userId stops here with a NullPointerException carrying this message, before
        // refreshUser is reached.
        return session.gateway.refreshUser(token.userId ?: throw NullPointerException("failed to get userID"))
    }
}
