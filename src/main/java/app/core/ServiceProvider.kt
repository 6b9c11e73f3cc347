/*
 * Produces network objects for dependency injection from four untyped providers whose expected
 * types shift with the variant fixed at construction. Both Retrofit branches take an OkHttpClient
 * from authProvider and converter factories from the last two providers, and differ only in which
 * configuration object supplies the base URL. A new product is built on each get() call.
 */
package app.core

import android.content.Context
import app.galsalin.AdexConfiguration
import app.galsalin.AppConfig
import app.image.ThumborImageManager
import app.network.RetrofitCallAdapterFactory
import app.storage2.MediaFileCache
import app.support.UtilityHub
import dagger.internal.Factory
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One factory class for three products, chosen by variant: 0 builds a Retrofit on
 * AdexConfiguration.baseUrl, 1 builds a ThumborImageManager, and any other value builds a Retrofit
 * on AppConfig.baseUrl.
 */
class ServiceProvider(
        private val module: UtilityHub,
        private val authProvider: Provider<*>,
        private val configProvider: Provider<*>,
        private val converterProvider: Provider<*>,
        private val fallbackConverterProvider: Provider<*>,
        private val variant: Int) : Factory<Any> {
    override fun get(): Any =
            when (variant) {
                0 -> {
                    // In the Retrofit variants, authProvider yields the OkHttpClient despite its
                    // name, and configProvider yields the object whose baseUrl is used.
                    val httpClient = authProvider.get() as OkHttpClient
                    val adexConfig = configProvider.get() as AdexConfiguration
                    val gsonConverterFactory = converterProvider.get() as GsonConverterFactory
                    val nullOrEmptyConverterFactory = fallbackConverterProvider.get() as RetrofitCallAdapterFactory
                    // Retrofit consults converter factories in the order they were added, so the
                    // RetrofitCallAdapterFactory is asked first for each type and Gson gets only
                    // the types it declines.
                    Retrofit.Builder().let {
                        it.addConverterFactory(nullOrEmptyConverterFactory)
                        it.addConverterFactory(gsonConverterFactory)
                        // createWithScheduler makes every Rx call created by this Retrofit
                        // subscribe on Schedulers.newThread() instead of on the subscribing
                        // thread.
                        it.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.newThread()))
                        it.client(httpClient)
                        it.baseUrl(adexConfig.baseUrl)
                        it.build()
                    }
                }
                // In this branch the providers shift: authProvider yields a Context,
                // configProvider an OkHttpClient, converterProvider an AppConfig and
                // fallbackConverterProvider a MediaFileCache.
                1 -> ThumborImageManager(
                        authProvider.get() as Context,
                        configProvider.get() as OkHttpClient,
                        converterProvider.get() as AppConfig,
                        fallbackConverterProvider.get() as MediaFileCache)
                else -> {
                    val httpClient = authProvider.get() as OkHttpClient
                    val config = configProvider.get() as AppConfig
                    val gsonConverterFactory = converterProvider.get() as GsonConverterFactory
                    val nullOrEmptyConverterFactory = fallbackConverterProvider.get() as RetrofitCallAdapterFactory
                    Retrofit.Builder().let {
                        it.addConverterFactory(nullOrEmptyConverterFactory)
                        it.addConverterFactory(gsonConverterFactory)
                        it.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.newThread()))
                        it.client(httpClient)
                        it.baseUrl(config.baseUrl)
                        it.build()
                    }
                }
            }
}
