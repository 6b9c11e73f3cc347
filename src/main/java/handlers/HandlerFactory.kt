package handlers

import android.content.Context
import app.galsalin.AppConfig
import app.network.AuthTokenInterceptor
import com.galraro.data.authentication.AuthRepository
import app.library.queries.RealmCache
import javax.inject.Provider
import okhttp3.OkHttpClient
import g8.DeviceRepository

/**
 * The application graph's factory over seven providers; kind 10 builds the signed-in HTTP client:
 * the app's client with the token interceptor that refreshes or drops the session.
 */
class HandlerFactory(
    @JvmField val module: Any?,
    @JvmField val builder: Provider<*>, @JvmField val context: Provider<*>, @JvmField val auth: Provider<*>,
    @JvmField val device: Provider<*>, @JvmField val database: Provider<*>, @JvmField val config: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    override fun get(): Any? = (builder.get() as OkHttpClient.Builder)
        .addInterceptor(AuthTokenInterceptor(context.get() as Context, auth.get() as AuthRepository,
            device.get() as DeviceRepository, database.get() as RealmCache, config.get() as AppConfig))
        .build()
}
