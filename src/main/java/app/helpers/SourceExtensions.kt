package app.helpers

import io.reactivex.Single

/**
 * A request in the form the list presenters keep it until they subscribe: run on the io scheduler,
 * observed on the main thread, its result taken as Any.
 */
fun <T : Any> Single<T>.toSource(): Single<Any> = applySchedulers().map { it }
