/*
 * A side-effect step at the end of a chain: modes 0 and 1 clear userStore, and any other mode
 * saves the incoming value as a User.
 */
package app.sync2

import app.sync2.UserSessionHolder as UserPlaybackHolder
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User

class UserSaveConsumer(
    val repository: UserPlaybackHolder,
    val tokenType: Int) :
    io.reactivex.functions.Consumer<Any> {

    override fun accept(value: Any) {
        when(tokenType) {
            0 -> {
                repository.userStore.clear()
            }
            1 -> {
                repository.userStore.clear()
            }

            else -> {
                // A value that is not a User throws ClassCastException here.
                val occurrenceUser = value as User
                (repository.gateway as UserRepository).updateUser(occurrenceUser)
            }
        }
    }

}
