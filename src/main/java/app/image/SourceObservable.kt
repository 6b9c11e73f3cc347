package app.image

import io.reactivex.disposables.Disposables
import io.reactivex.internal.disposables.EmptyDisposable as NoOpDisposable
import io.reactivex.exceptions.Exceptions as FatalErrors
import io.reactivex.plugins.RxJavaPlugins as ErrorPlugins
import io.reactivex.SingleObserver as ResultObserver
import io.reactivex.Single as ResultSource
import io.reactivex.SingleOnSubscribe
import java.util.Objects
import java.util.concurrent.Callable

class SourceObservable(
    @JvmField val source: Any,
    @JvmField val kind: Int,
) : ResultSource<Any>() {
    /**
     * kind picks how subscription works: 2, the one the app builds, hands the source an emitter.
     */
    override fun subscribeActual(observer: ResultObserver<in Any>) {
        when (this.kind) {
            2 -> ResultSource.create(this.source as SingleOnSubscribe<Any>).subscribe(observer)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
