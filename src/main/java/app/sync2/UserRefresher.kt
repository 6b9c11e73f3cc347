/*
 * Keeps the owner's user record current. apply asks UserRepository to refresh the emitted user by
 * userId and maps the reply with UserMapper(user, 1). accept stores an emitted User through
 * saveUser.
 */
package app.sync2

import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User

class UserRefresher(val owner: UserProfileHolder) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?> {


    override fun accept(event: Any?) {
        val user = event as User
        val userRepository = owner.userRepository as UserRepository
        userRepository.saveUser(user)
    }



    override fun apply(event: Any?): Any? {
        val user = event as User
        val userRepository = owner.userRepository
        return (userRepository as UserRepository).refreshUser(user.userId).map(UserMapper(user, 1))
    }
}
