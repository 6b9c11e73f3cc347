package rx

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Scheduler

/**
 * RxJava's scheduled Completable operators as R8 merged them into the app. Kind 0 (the playback
 * tick's analytics report in TaskRunnable) subscribes to [source] on [scheduler], as
 * Completable.subscribeOn does.
 */
class ScheduledCompletable(
    private val source: Completable,
    private val scheduler: Scheduler,
    private val kind: Int
) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) {
        when (kind) {
            0 -> source.subscribeOn(scheduler).subscribe(observer)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
