/*
 * Bridges an OkHttp asynchronous call to an RxJava Single observer. A response delivers its body
 * as success, a failure delivers the IOException as an error, and disposing cancels the call. Once
 * the call is canceled, both callbacks drop their result.
 */
package app.image

import okhttp3.internal.connection.RealCall
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.Exceptions
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.SingleObserver
import io.reactivex.rxjava3.exceptions.CompositeException
import java.io.IOException

class HttpCallEmitter(
    @JvmField val call: RealCall,
    @JvmField val observer: SingleObserver<in Any>,
) : Callback, Disposable {

    override fun onResponse(call: Call, response: Response) {
        // After cancellation nothing reaches the observer, and closing the response still frees
        // its body and connection.
        if ((call as RealCall).isCanceled()) {
            response.close()
            return
        }
        try {
            observer.onSuccess(response.body!!)
        } catch (t: Exception) {
            // If the observer's own onError throws, the global RxJava handler gets both errors
            // together, unless the new one is fatal.
            try {
                observer.onError(t)
            } catch (th: Throwable) {
                Exceptions.throwIfFatal(th)
                RxJavaPlugins.onError(CompositeException(t, th))
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        if ((call as RealCall).isCanceled()) {
            return
        }
        try {
            observer.onError(e)
        } catch (th: Throwable) {
            Exceptions.throwIfFatal(th)
            RxJavaPlugins.onError(CompositeException(e, th))
        }
    }

    override fun isDisposed(): Boolean {
        return call.isCanceled()
    }

    override fun dispose() {
        call.cancel()
    }
}
