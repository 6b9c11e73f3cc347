/*
 * Ignores the incoming User and returns a Single that fails with the stored error; mode is never
 * read.
 */
package app.sync2

import io.reactivex.Single
import com.galraro.data.user.model.User

class ErrorPropagator(val error: Throwable, val mode: Int) :
    io.reactivex.functions.Function<User, Single<User>> {
    override fun apply(user: User): Single<User> = Single.error(error)
}
