package app.cache

import android.os.Handler
import android.os.Looper

/** The one Handler on the main looper that callbacks off the main thread post to. */
object MainThreadHolder {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun get(): Handler = handler
}
