package app.helpers

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * The merged mappers' step on a request: each value the request emits goes through [mapper], as
 * Single.map does it.
 */
fun <T, R> Single<T>.transform(mapper: Function<in T, out R>): Single<R> = map(mapper)
