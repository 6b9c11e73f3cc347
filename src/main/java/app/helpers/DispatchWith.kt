package app.helpers

import io.reactivex.Single

/**
 * The my-music list's requests as its result callbacks take them: the value as Any, so one
 * callback class serves every shelf. The schedulers are applied after it by the caller.
 */
fun <T : Any> Single<T>.dispatchWith(): Single<Any> = map { it }
