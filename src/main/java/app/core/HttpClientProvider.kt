/*
 * Supplies the networking stack for dependency injection, with one class acting as three factories
 * chosen by an integer variant. Variants 0 and 1 build a Retrofit from an OkHttpClient, an
 * AppConfig base URL, a Gson converter factory and a RetrofitCallAdapterFactory registered as a
 * converter. Any other variant returns the OkHttpClient.Builder from createHttpClient. The
 * secondary constructors set the variant from where their Factory parameter sits, then forward to
 * the primary constructor in one fixed field order, so what each field holds depends on the
 * variant.
 */
package app.core

import android.content.Context
import app.galsalin.AppConfig
import g8.DeviceRepository
import app.network.ConfigInterceptor
import app.network.NetworkAwareInterceptor
import app.network.RetrofitCallAdapterFactory
import app.network.RetryInterceptor
import app.network.UserHeaderInterceptor
import app.support.UtilityHub
import dagger.internal.Factory
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class HttpClientProvider(
        private val variant: Int,
        private val module: UtilityHub,
        private val clientProvider: Provider<*>,
        private val configProvider: Provider<*>,
        private val converterProvider: Provider<*>,
        private val fallbackConverterProvider: Provider<*>) : Factory<Any> {

    /**
     * Factory parameter in fourth place gives variant 2, which get() serves in its else branch.
     */
    constructor(module: UtilityHub,
                configProvider: Provider<*>,
                converterProvider: Provider<*>,
                clientProvider: Factory<*>,
                fallbackConverterProvider: Provider<*>)
            : this(2, module, clientProvider, configProvider, converterProvider, fallbackConverterProvider)

    /**
     * Factory parameter second gives variant 0.
     */
    constructor(module: UtilityHub,
                clientProvider: Factory<*>,
                configProvider: Provider<*>,
                converterProvider: Provider<*>,
                fallbackConverterProvider: Provider<*>)
            : this(0, module, clientProvider, configProvider, converterProvider, fallbackConverterProvider)

    /**
     * Factory parameter last gives variant 1.
     */
    constructor(module: UtilityHub,
                configProvider: Provider<*>,
                converterProvider: Provider<*>,
                fallbackConverterProvider: Provider<*>,
                clientProvider: Factory<*>)
            : this(1, module, clientProvider, configProvider, converterProvider, fallbackConverterProvider)

    override fun get(): Any =
            when (variant) {
                0 -> {
                    val httpClient = clientProvider.get() as OkHttpClient
                    val config = configProvider.get() as AppConfig
                    val gsonConverterFactory = converterProvider.get() as GsonConverterFactory
                    val nullOrEmptyConverterFactory = fallbackConverterProvider.get() as RetrofitCallAdapterFactory
                    // Retrofit asks converter factories in the order they were added, so the
                    // RetrofitCallAdapterFactory gets the first chance at each body type and Gson
                    // handles whatever it declines. Reversing these two lines would let Gson,
                    // which accepts any type, claim every type first.
                    Retrofit.Builder().let {
                        it.addConverterFactory(nullOrEmptyConverterFactory)
                        it.addConverterFactory(gsonConverterFactory)
                        it.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.newThread()))
                        it.client(httpClient)
                        it.baseUrl(config.baseUrl)
                        it.build()
                    }
                }
                // This is the same Retrofit as variant 0, but the fields are shifted:
                // configProvider yields the OkHttpClient, converterProvider the AppConfig,
                // fallbackConverterProvider the Gson factory and clientProvider the
                // RetrofitCallAdapterFactory.
                1 -> {
                    val httpClient = configProvider.get() as OkHttpClient
                    val config = converterProvider.get() as AppConfig
                    val gsonConverterFactory = fallbackConverterProvider.get() as GsonConverterFactory
                    val nullOrEmptyConverterFactory = clientProvider.get() as RetrofitCallAdapterFactory
                    Retrofit.Builder().let {
                        it.addConverterFactory(nullOrEmptyConverterFactory)
                        it.addConverterFactory(gsonConverterFactory)
                        it.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.newThread()))
                        it.client(httpClient)
                        it.baseUrl(config.baseUrl)
                        it.build()
                    }
                }
                else -> {
                    // Variant 2 reads a Context, DeviceRepository, Dispatcher and AppConfig from
                    // fields named for other things, and it returns the builder unbuilt, so
                    // whoever receives it still has to call build().
                    val context = configProvider.get() as Context
                    val deviceRepository = converterProvider.get() as DeviceRepository
                    val dispatcher = clientProvider.get() as Dispatcher
                    val config = fallbackConverterProvider.get() as AppConfig
                    createHttpClient(module, context, deviceRepository, dispatcher, config)
                }
            }

    companion object {
        @JvmStatic
        fun createHttpClient(
                module: UtilityHub,
                context: Context,
                deviceRepository: DeviceRepository,
                dispatcher: Dispatcher,
                config: AppConfig): OkHttpClient.Builder =
                OkHttpClient().newBuilder().apply {
                    this.dispatcher(dispatcher)
                    // Application interceptors run in the order they are added, so
                    // ConfigInterceptor sees each request first and the second
                    // NetworkAwareInterceptor sees it last among these seven.
                    interceptors().add(ConfigInterceptor(config))
                    interceptors().add(RetryInterceptor(0))
                    interceptors().add(NetworkAwareInterceptor(context, deviceRepository))
                    interceptors().add(UserHeaderInterceptor(context, 0))
                    interceptors().add(UserHeaderInterceptor(context, 1))
                    interceptors().add(UserHeaderInterceptor(context, 2))
                    interceptors().add(NetworkAwareInterceptor(context))
                    // Each limit is 30 seconds, but callTimeout caps the whole call, including
                    // everything the interceptors above do, at 30 seconds too. A slow connect plus
                    // a slow read can therefore fail even when each stays under its own limit.
                    connectTimeout(30L, TimeUnit.SECONDS)
                    readTimeout(30L, TimeUnit.SECONDS)
                    writeTimeout(30L, TimeUnit.SECONDS)
                    callTimeout(30L, TimeUnit.SECONDS)
                }
    }
}
