package factory

import android.content.Context
import cipher.StreamCipher
import javax.inject.Provider
import okhttp3.Dispatcher

/**
 * The application graph's provider of the HTTP clients' dispatcher (a module and kind 20) and of the
 * stream cipher (a module and the context provider).
 */
class DispatcherProvider private constructor(
    @JvmField val module: Any?,
    @JvmField val context: Provider<*>?,
    @JvmField val kind: Int
) : Provider<Any?> {
    constructor(module: Any?, kind: Int) : this(module, null, kind)

    constructor(module: Any?, context: Provider<*>) : this(module, context, 0)

    override fun get(): Any? = when (kind) {
        20 -> Dispatcher()
        else -> StreamCipher(context!!.get() as Context)
    }
}
