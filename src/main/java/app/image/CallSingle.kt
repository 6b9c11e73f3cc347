package app.image

import io.reactivex.Single
import io.reactivex.SingleObserver
import okhttp3.Call
import okhttp3.internal.connection.RealCall

/** Runs an OkHttp call and emits its response body through [HttpCallEmitter]; disposing cancels the call. */
class CallSingle(@JvmField val call: Call, @JvmField val kind: Int) : Single<Any>() {
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        val emitter = HttpCallEmitter(call as RealCall, observer)
        observer.onSubscribe(emitter)
        call.enqueue(emitter)
    }
}
