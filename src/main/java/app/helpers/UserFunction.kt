/*
 * Ignores its input and returns a user lookup from the held source. Mode 0 calls
 * getUserOrRefresh(true, false) on the source as a UserRepository, and any other mode goes through
 * UserFetcher.fetchUser.
 */
package app.helpers

import app.dispatch3.UserFetcher
import app.functional.ThrowingFunction
import repository.UserDataSource
import com.galraro.data.user.UserRepository

class UserFunction : ThrowingFunction {

    @JvmField
    val mode: Int
    @JvmField
    val userSource: UserDataSource

    constructor(userSource: UserDataSource, mode: Int) {
        this.mode = mode
        this.userSource = userSource
    }

    @kotlin.Throws(Throwable::class)
    override fun apply(`object`: Any?): Any? {
        return when (mode) {
            // The cast throws ClassCastException if the source is any other UserDataSource.
            0 -> (userSource as UserRepository).getUserOrRefresh(true, false)
            else -> UserFetcher.fetchUser(userSource, true, 2)
        }
    }

}
