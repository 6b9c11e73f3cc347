package app.extensions

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** [source] subscribed on the io scheduler, for a call whose result nobody waits for on the main thread. */
fun <T : Any> io(source: Single<T>): Single<T> = source.subscribeOn(Schedulers.io())
