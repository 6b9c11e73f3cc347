package app.image

import okhttp3.internal.connection.RealCall as RealHttpCall
import io.reactivex.disposables.Disposable as TagDisposable
import io.reactivex.exceptions.Exceptions as FatalErrors
import okhttp3.Call as HttpCall
import okhttp3.Callback as HttpCallback
import okhttp3.Response as ShelfUpdateType
import io.reactivex.plugins.RxJavaPlugins as ErrorPlugins
import io.reactivex.SingleObserver as ResultObserver
import io.reactivex.rxjava3.exceptions.CompositeException
import java.io.IOException

/**
 * Bridges an HTTP call to a single-result observer; disposing cancels the call, and results that
 * arrive after cancellation are dropped.
 */
class HttpCallEmitter(
    @JvmField val call: RealHttpCall,
    @JvmField val observer: ResultObserver<in Any>,
) : HttpCallback, TagDisposable {

    override fun onResponse(call: HttpCall, response: ShelfUpdateType) {
        if ((call as RealHttpCall).isCanceled()) {
            response.close()
            return
        }
        // If onSuccess throws, that error goes to onError; if onError throws as well, both are
        // reported together as a global undeliverable error.
        try {
            // A response with a null body throws here and is routed to onError.
            observer.onSuccess(response.body!!)
        } catch (t: Exception) {
            try {
                observer.onError(t)
            } catch (th: Throwable) {
                // Fatal errors are rethrown instead of being wrapped.
                FatalErrors.throwIfFatal(th)
                ErrorPlugins.onError(CompositeException(t, th))
            }
        }
    }

    override fun onFailure(call: HttpCall, e: IOException) {
        if ((call as RealHttpCall).isCanceled()) {
            return
        }
        try {
            observer.onError(e)
        } catch (th: Throwable) {
            FatalErrors.throwIfFatal(th)
            ErrorPlugins.onError(CompositeException(e, th))
        }
    }

    override fun isDisposed(): Boolean {
        return call.isCanceled()
    }

    override fun dispose() {
        call.cancel()
    }
}
