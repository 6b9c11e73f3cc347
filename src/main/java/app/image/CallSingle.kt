package app.image

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** Runs an OkHttp call and emits its response body; disposing cancels the call. */
class CallSingle(@JvmField val call: Call, @JvmField val kind: Int) : Single<Any>() {
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        observer.onSubscribe(object : Disposable {
            override fun dispose() = call.cancel()
            override fun isDisposed() = call.isCanceled()
        })
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!call.isCanceled()) observer.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                if (call.isCanceled()) return
                try {
                    observer.onSuccess(response.body!!)
                } catch (t: Exception) {
                    observer.onError(t)
                }
            }
        })
    }
}
