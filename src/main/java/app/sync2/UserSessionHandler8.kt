/*
 * Reacts to user results for a session holder. As a Consumer, kinds 0 and 2 clear the user's local
 * data and then start or refresh the session, with kind 0 also saving the user id, and any other
 * kind resets the error tracker. As a Function it refreshes the user and maps the result together
 * with that user.
 */
package app.sync2

import com.galraro.data.user.UserRepositoryImpl
import com.galraro.data.user.model.User
import local.RealmLocalRepository

class UserSessionHandler8(
    val owner: UserPlaybackHolder,
    val kind: Int
) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any?, Any?> {
    override fun accept(state: Any?) {
        when (kind) {
            0 -> {
                val user = state as User
                val holder = owner
                (holder.localRepository as RealmLocalRepository).deleteUserData(user.userId)
                holder.sessionManager.start()
                (holder.userRepository as UserRepositoryImpl).saveUserId(user.userId)
            }

            2 -> {
                val user = state as User
                val holder = owner
                (holder.localRepository as RealmLocalRepository).deleteUserData(user.userId)
                holder.sessionManager.refresh()
            }

            else -> {
                // The cast only checks that the value is a Throwable; the error itself is not
                // used.
                state as Throwable
                owner.errorTracker.reset()
            }
        }
    }

    override fun apply(state: Any?): Any? {
        val user = state as User
        val token = (owner.userRepository as UserRepositoryImpl).refreshUser(user.userId)
        return token.map(UserResultMapper(user, 2))
    }
}
