package app.network

import app.galsalin.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

/** Tags every request with the app key from the app's configuration, which the backend identifies the app by. */
class ConfigInterceptor(private val config: AppConfig) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("AppKey", config.appKey).build())
}
