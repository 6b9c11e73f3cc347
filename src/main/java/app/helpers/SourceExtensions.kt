package app.helpers

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A request in the form the list presenters keep it until they subscribe: run on the io scheduler,
 * observed on the main thread, its result taken as Any.
 */
fun <T : Any> Single<T>.toSource(): Single<Any> = applySchedulers().map { it }

/**
 * A request as a screen keeps it across pause and resume: run once on the io scheduler, its result
 * cached and delivered on the main thread, so a later subscriber attaches to the same request
 * instead of starting it again.
 */
fun <T> Single<T>.share(): ad.l_2<T> =
    ad.l_2(subscribeOn(Schedulers.io()).cache(), AndroidSchedulers.mainThread(), 0)
