package app.sync2

import io.reactivex.Single as Observable
import com.galraro.data.user.model.User

/**
 * Whatever user arrives, this always emits the stored error, so a chain can finish some work and
 * still fail. mode is not read.
 */
class ErrorPropagator(val error: Throwable, val mode: Int) :
    io.reactivex.functions.Function<User, Observable<User>> {
    override fun apply(user: User): Observable<User> = Observable.error(error)
}
