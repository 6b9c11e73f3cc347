/*
 * Builds one of three data objects on each get() call, chosen by variant: 0 gives an
 * AppImageStore2, 1 a PageCache and any other value a TrackRepository. Every product takes a
 * Context from the first provider and a Retrofit from the second, and only the third argument's
 * type changes.
 */
package app.core

import android.content.Context
import app.galsalin.AppConfig
import app.settings.SettingsHelper
import app.imagecache.AppImageStore2
import com.google.gson.Gson
import com.galraro.data.page.PageCache
import com.galraro.data.track.TrackRepository
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The third provider's expected type depends on variant: AppConfig for AppImageStore2, Gson for
 * PageCache, and a second Retrofit for TrackRepository.
 */
class PageTrackProvider(private val module: SettingsHelper,
                        private val contextProvider: Provider<*>,
                        private val retrofitProvider: Provider<*>,
                        private val appConfigProvider: Provider<*>,
                        private val variant: Int) : Factory<Any> {
    /**
     * Each checked cast throws ClassCastException when a provider yields another type, so the
     * variant must match how the three providers were wired.
     */
    override fun get(): Any = when (variant) {
        0 -> AppImageStore2(
                contextProvider.get() as Context,
                retrofitProvider.get() as Retrofit,
                appConfigProvider.get() as AppConfig
        )

        1 -> PageCache(
                contextProvider.get() as Context,
                retrofitProvider.get() as Retrofit,
                appConfigProvider.get() as Gson
        )

        else -> TrackRepository(
                contextProvider.get() as Context,
                retrofitProvider.get() as Retrofit,
                appConfigProvider.get() as Retrofit)
    }
}
