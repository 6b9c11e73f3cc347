/*
 * An OkHttp interceptor whose behaviour is fixed by which constructor built it, recorded in kind.
 * Built with a DeviceRepository (kind 0), it stops a request before it reaches the network when a
 * current user entry exists in the user preferences store but the repository reports no
 * connection, and it broadcasts a loss-of-network intent first. Built with only a Context (kind
 * 1), it sets a lazily computed string as the User-Agent header of each request.
 */
package app.network

import android.content.Context
import android.content.Intent
import app.fenririx.callbacks.ViewBindingFunction
import com.facebook.crypto.Crypto
import com.facebook.crypto.CryptoConfig
import g8.DeviceRepository
import com.facebook.android.crypto.keychain.AndroidConceal
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain
import app.keys.KeyHasher
import com.google.gson.GsonBuilder
import com.galraro.data.api.`ConnectivityInterceptor$NoConnectivityException` as NoConnectivityException
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class NetworkAwareInterceptor : Interceptor {

    val kind: Int
    val context: Context
    /**
     * Holds a DeviceRepository when kind is 0 and a Lazy when kind is 1; intercept casts it to
     * match kind, so the two must stay paired.
     */
    val value: Any

    constructor(context: Context, deviceRepository: DeviceRepository) {
        kind = 0
        value = deviceRepository
        this.context = context
    }

    constructor(context: Context) {
        kind = 1
        // The lazy wrapper means the User-Agent string is computed on the first request, not at
        // construction.
        value = lazy(ViewBindingFunction(this, 16))
        this.context = context
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return if (kind == 0) {
            val sharedPreferencesName = "${context.packageName}_user_preferences"
            // Sets up the encrypted user preference store before it is read
            val keySize = CryptoConfig.KEY_256
            val keyProvider = SharedPrefsBackedKeyChain(context, keySize)
            Crypto(keyProvider, AndroidConceal.get().nativeLibrary, keySize)
            GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()
            val sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
            sharedPreferences.edit()
            // The key is passed through KeyHasher.HASHER and cast to String before lookup, and the
            // connectivity check runs only after that entry is found.
            if (sharedPreferences.contains(KeyHasher.HASHER("current_user") as String) &&
                    !(value as DeviceRepository).hasNetworkConnection()) {
                context.sendBroadcast(Intent("com.galraro.android.LOSS_OF_NETWORK"))
                // Throwing before chain.proceed means no network attempt is made for this request.
                throw NoConnectivityException()
            }
            chain.proceed(chain.request())
        } else {
            val newBuilder = chain.request().newBuilder()
            val string = (value as Lazy<*>).value as String
            newBuilder.header("User-Agent", string)
            chain.proceed(newBuilder.build())
        }
    }
}
