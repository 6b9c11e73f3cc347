package app.reactive

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Action
import io.reactivex.functions.Function

/**
 * R8-merged RxJava 2 Completable steps over a source and a function: kind 0 turns a single's value
 * into the completable the function makes (Single.flatMapCompletable); kind 2 runs the follow-up
 * action once the source completable has completed (Completable.doOnComplete).
 */
class CompletableStep(source: Any, step: Any, kind: Int) : Completable() {

    @Suppress("UNCHECKED_CAST")
    private val operator: Completable = when (kind) {
        0 -> Single.wrap(source as SingleSource<Any>)
            .flatMapCompletable(step as Function<Any, CompletableSource>)
        else -> Completable.wrap(source as CompletableSource).doOnComplete(step as Action)
    }

    override fun subscribeActual(observer: CompletableObserver) {
        operator.subscribe(observer)
    }
}
