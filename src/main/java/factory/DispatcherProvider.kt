package factory

import android.content.Context
import com.facebook.android.crypto.keychain.AndroidConceal
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain
import com.facebook.crypto.Crypto
import com.facebook.crypto.CryptoConfig
import javax.inject.Provider
import okhttp3.Dispatcher

/**
 * The application graph's provider of the HTTP clients' dispatcher (a module and kind 20) and of the
 * stream cipher (a module and the context provider: Conceal's crypto over a 256-bit key kept in the
 * shared preferences, as the app's encrypted preferences make theirs).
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
        0 -> Crypto(SharedPrefsBackedKeyChain(context!!.get() as Context, CryptoConfig.KEY_256), AndroidConceal.get().nativeLibrary,
            CryptoConfig.KEY_256)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
