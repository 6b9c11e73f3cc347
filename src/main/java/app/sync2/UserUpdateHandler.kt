/*
 * Reacts to a user load by kind. Kind 0 loads the library for the emitted user's userId, then
 * calls onUserLoaded. Any other kind ignores the event and calls errorListener.onError().
 */
package app.sync2

import com.galraro.data.user.model.User
import library.LibraryRepositoryImpl

class UserUpdateHandler(val owner: UserSessionHolder, val kind: Int) : io.reactivex.functions.Consumer<Any?> {


    override fun accept(event: Any?) {
        if (kind == 0) {
            val user = event as User
            val session = owner
            (session.libraryRepository as LibraryRepositoryImpl).loadForUser(user.userId)
            session.listener.onUserLoaded()
        } else {
            owner.errorListener.onError()
        }
    }
}
