package app.functional

import app.helpers.applySchedulers
import app.helpers.subscribeBy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Starts a load that nobody waits on (the landing presenter's start-up loads): it runs on the io
 * scheduler and is observed on the main thread, like ViewUtils.subscribe(ViewUtils.applySchedulers(x));
 * a failure is only logged.
 */
fun <T : Any> Observable<T>.addTo(): Disposable = applySchedulers().subscribeBy()
