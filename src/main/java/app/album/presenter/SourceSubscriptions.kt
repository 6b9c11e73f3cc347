package app.album.presenter

import app.helpers.subscribeBy
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * The album screen keeps its sources untyped (built from the merged Single operators); each is
 * subscribed with handlers that take the value the source gives, as [T].
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> Single<*>.subscribeBy(onSuccess: (T) -> Any?, onError: (Throwable) -> Any?): Disposable =
    (this as Single<T>).subscribeBy(onSuccess, onError)
