/*
 * Wraps a source as an RxJava Single whose subscription path is picked by kind. Kind 2 treats the
 * source as a SingleOnSubscribe.
 */
package app.image

import io.reactivex.disposables.Disposables
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.exceptions.Exceptions
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.SingleObserver
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import java.util.Objects
import java.util.concurrent.Callable

class SourceObservable(
    @JvmField val source: Any,
    @JvmField val kind: Int,
) : Single<Any>() {
    /**
     * kind picks how subscription works: 2, the one the app builds, hands the source an emitter.
     */
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        when (this.kind) {
            // A fresh Single is built on each subscription, so the source runs once per
            // subscriber, and any other kind fails with the kind as message.
            2 -> Single.create(this.source as SingleOnSubscribe<Any>).subscribe(observer)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
