/*
 * Adapts a ResultCallback by casting the result to HttpResponse, Throwable or String according to
 * type, then forwarding it and returning Unit.
 */
package app.http

import callbacks.ResultCallback

class CallbackWrapper(
    private val type: Int,
    private val callback: ResultCallback,
) : ResultCallback {
    override fun invoke(result: Any?): Any {
        when (type) {
            0 -> callback.invoke(result as HttpResponse)
            1 -> callback.invoke(result as Throwable)
            else -> callback.invoke(result as String)
        }

        return Unit
    }
}
