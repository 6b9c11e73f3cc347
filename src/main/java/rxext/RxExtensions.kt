package rxext

import io.reactivex.Single
import java.util.concurrent.Callable

/** Requests made from plain work: [create] runs [callable] on subscription (Single.fromCallable). */
object RxExtensions {
    @JvmStatic
    fun <T> create(callable: Callable<T>): Single<T> = Single.fromCallable(callable)
}
