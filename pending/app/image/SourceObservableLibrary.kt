/*
 * Subscribes a SingleObserver to one of six source shapes, chosen by kind, with source cast to
 * whatever that kind needs: an HTTP call, a forwarding source, an error supplier, a user load
 * callback, a Callable or a constant. Kinds 0, 2, 4 and the constant case call onSubscribe
 * themselves before any value or error is delivered. Kinds 2, 3 and 4 run throwIfFatal before
 * turning a thrown Throwable into an error signal, so VM-fatal errors still propagate.
 */
package app.image

import okhttp3.internal.connection.RealCall as RealHttpCall
import io.reactivex.disposables.Disposables
import app.dispatch2.CreateEmitter
import io.reactivex.internal.disposables.EmptyDisposable as NoOpDisposable
import app.errors.ErrorHelper
import io.reactivex.exceptions.Exceptions as FatalErrors
import app.observers.ForwardingObserver
import io.reactivex.plugins.RxJavaPlugins as ErrorPlugins
import app.reactive.CompletionSource
import app.reactive.ContentLoadListener
import io.reactivex.SingleObserver as ResultObserver
import io.reactivex.Single as ResultSource
import app.supplier.ValueSupplier
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.util.Objects
import java.util.concurrent.Callable

// Kinds of SourceObservable that are RxJava's and OkHttp's own Single sources (a Retrofit call, a forwarding
// source, an error supplier, a callable, a constant; no app file builds them), and its emitter kind as first
// written against RxJava's internal emitter. Moved here unchanged; held out of the build (see /work/heldout.txt).

private fun SourceObservable.subscribeActualLibrary(observer: ResultObserver<in Any>) {
        when (this.kind) {
            0 -> {
                val existingCall = this.source as RealHttpCall
                val client = existingCall.client
                val request = existingCall.request()
                // A fresh call is built from the stored call's client and request because an
                // OkHttp call can run only once, so each subscription gets its own request.
                val call = RealHttpCall(client, request, false)
                val emitter = HttpCallEmitter(call, observer)
                observer.onSubscribe(emitter)
                // The emitter is the enqueue callback and is also the observer's disposable, so
                // the response and the disposal are handled by the same object.
                FirebasePerfOkHttpClient.enqueue(call, emitter)
            }

            1 -> {
                // The wrapper is subscribed directly, and any onSubscribe to the observer happens
                // through it.
                val tryEmitter = ForwardingObserver(observer)
                (this.source as CompletionSource).subscribe(tryEmitter)
            }

            3 -> {
                // A null Throwable from the supplier becomes the error that is delivered, and so
                // does anything the supplier throws, once throwIfFatal has passed it.
                val th = try {
                    val b = (this.source as ValueSupplier).value as Throwable?
                    if (b == null) {
                        throw ErrorHelper.nullError("Supplier returned a null Throwable.")
                    }
                    ErrorHelper.state
                    b
                } catch (th2: Throwable) {
                    FatalErrors.throwIfFatal(th2)
                    th2
                }
                // EmptyDisposable.error gives the observer a no-op disposable and then calls
                // onError with th.
                NoOpDisposable.error(th, observer)
            }

            4 -> {
                // The disposable is checked before the call and again after it, so nothing is
                // computed or delivered once the subscriber has disposed.
                val emitter = Disposables.empty()
                observer.onSubscribe(emitter)
                if (!emitter.isDisposed()) {
                    var v: Any? = null
                    try {
                        v = (this.source as Callable<*>).call()
                        // A null result throws here and becomes an onError, not an onSuccess.
                        Objects.requireNonNull(v, "The callable returned a null value")
                    } catch (th3: Throwable) {
                        FatalErrors.throwIfFatal(th3)
                        // An error that arrives after disposal can no longer go to the observer,
                        // so it goes to the global RxJavaPlugins error handler.
                        if (emitter.isDisposed()) {
                            ErrorPlugins.onError(th3)
                        } else {
                            observer.onError(th3)
                        }
                        return
                    }
                    if (!emitter.isDisposed()) {
                        observer.onSuccess(v)
                    }
                }
            }

            2 -> {
                val emitter = CreateEmitter(observer)
                observer.onSubscribe(emitter)
                try {
                    (this.source as ContentLoadListener).onLoad(emitter)
                } catch (th: Throwable) {
                    FatalErrors.throwIfFatal(th)
                    // Exceptions thrown synchronously by onLoad go to the emitter, not up to the
                    // subscriber.
                    emitter.fail(th)
                }
            }
            else -> {
                // The constant is emitted at once with a disposable that does nothing.
                observer.onSubscribe(NoOpDisposable.INSTANCE)
                observer.onSuccess(this.source)
            }

        }
}
