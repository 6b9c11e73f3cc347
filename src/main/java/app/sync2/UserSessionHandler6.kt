/*
 * Works in two RxJava roles. As a function it turns an authentication token into a fetch of the
 * user with that token's userId. As a consumer it assigns the user's id to the library store, then
 * clears and restarts the session.
 */
package app.sync2

import app.dispatch3.UserFetcher as AuthFlows
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.model.User
import storage.LibraryStore

class UserSessionHandler6(
    val sessionRepository: UserSessionHolder
) : io.reactivex.functions.Function<AuthenticationToken, Any>, io.reactivex.functions.Consumer<User> {

    override fun accept(user: User) {
        val episodeRepo = this.sessionRepository.libraryRepository
        val userId = user.userId
        (episodeRepo as LibraryStore).assignUser(userId)
        this.sessionRepository.sessionManager.apply {
            clearSession()
            startSession()
        }
    }

    override fun apply(session: AuthenticationToken): Any {
        val authenticationDataSource = this.sessionRepository.userRepository
        val identifier = session.userId
        // A token without a userId ends the chain with a NullPointerException instead of fetching.
        if (identifier == null) {
            throw NullPointerException("failed to get userID")
        }
        return AuthFlows.fetchUser(authenticationDataSource, identifier)
    }
}
