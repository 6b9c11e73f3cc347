package app.extensions

import app.helpers.subscribeBy
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/** Subscribes to [source], handing its value to [onSuccess] and a failure to [onError] instead of throwing. */
fun <T : Any> subscribeSafe(source: Single<T>, onSuccess: ((T) -> Any?)? = null, onError: ((Throwable) -> Any?)? = null): Disposable =
    source.subscribeBy(onSuccess, onError)

/** Subscribes to [source], calling [onComplete] when it completes and [onError] when it fails. */
fun subscribeSafe(source: Completable, onComplete: (() -> Any?)? = null, onError: ((Throwable) -> Any?)? = null): Disposable =
    source.subscribeBy(onComplete, onError)
