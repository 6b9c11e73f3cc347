package extensions

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

/** Subscribes to [source] with one-argument handlers: [onComplete] gets no value (null), [onError] the failure. */
fun subscribeCompletable(source: Completable, onComplete: (Any?) -> Any?, onError: (Any?) -> Any?): Disposable =
    source.subscribe({ onComplete(null) }, { onError(it) })
