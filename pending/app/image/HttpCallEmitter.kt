package app.image

import app.call.RealHttpCall
import app.disposable.TagDisposable
import app.fatal.FatalErrors
import app.net.HttpCall
import app.net.HttpCallback
import app.net.ShelfUpdateType
import app.plugins.ErrorPlugins
import app.reactive.ResultObserver
import io.reactivex.rxjava3.exceptions.CompositeException
import java.io.IOException

/**
 * Bridges an HTTP call to a single-result observer; disposing cancels the call, and results that
 * arrive after cancellation are dropped.
 */
class HttpCallEmitter(
    @JvmField val call: RealHttpCall,
    @JvmField val observer: ResultObserver,
) : HttpCallback, TagDisposable {

    override fun onResponse(call: HttpCall, response: ShelfUpdateType) {
        if ((call as RealHttpCall).canceled) {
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
                FatalErrors.rethrowIfFatal(th)
                ErrorPlugins.onError(CompositeException(t, th))
            }
        }
    }

    override fun onFailure(call: HttpCall, e: IOException) {
        if ((call as RealHttpCall).canceled) {
            return
        }
        try {
            observer.onError(e)
        } catch (th: Throwable) {
            FatalErrors.rethrowIfFatal(th)
            ErrorPlugins.onError(CompositeException(e, th))
        }
    }

    override fun isDisposed(): Boolean {
        return call.canceled
    }

    override fun dispose() {
        call.cancel()
    }
}
