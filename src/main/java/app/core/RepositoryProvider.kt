/*
 * Builds an AdexRepository for variant 0, an ArtistRepository for 1 and a PlaylistRepository for
 * any other value, each from five providers read at get() time. The provider fields keep one set
 * of names, but what they must yield changes with the variant, so the names match only some cases.
 */
package app.core

import android.content.Context
import app.galsalin.AdexConfiguration
import app.analytics.AnalyticsTracker
import app.library.queries.RealmCache as RealmRepository
import app.settings.SettingsHelper
import app.storage2.MediaFileCache
import com.google.gson.Gson
import com.galraro.data.adex.AdexRepository
import com.galraro.data.artist.ArtistRepository
import com.galraro.data.playlist.PlaylistRepository
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class RepositoryProvider(private val module: SettingsHelper,
                         private val contextProvider: Provider<*>,
                         private val authProvider: Provider<*>,
                         private val appConfigProvider: Provider<*>,
                         private val realmRepositoryProvider: Provider<*>,
                         private val mediaFileCacheProvider: Provider<*>,
                         private val variant: Int) : Factory<Any> {
    override fun get(): Any = when (variant) {
        // Variant 0 expects an AdexConfiguration from appConfigProvider, a Gson from
        // realmRepositoryProvider and an AnalyticsTracker from mediaFileCacheProvider.
        0 -> AdexRepository(
                contextProvider.get() as Context,
                authProvider.get() as Retrofit,
                appConfigProvider.get() as AdexConfiguration,
                realmRepositoryProvider.get() as Gson,
                mediaFileCacheProvider.get() as AnalyticsTracker
        )

        // The artist and playlist repositories both take two Retrofits, from authProvider and
        // appConfigProvider, plus a RealmCache. They differ only in the last argument, which is
        // Gson here and a MediaFileCache for playlists.
        1 -> ArtistRepository(
                contextProvider.get() as Context,
                authProvider.get() as Retrofit,
                appConfigProvider.get() as Retrofit,
                realmRepositoryProvider.get() as RealmRepository,
                mediaFileCacheProvider.get() as Gson)

        else -> PlaylistRepository(
                contextProvider.get() as Context,
                authProvider.get() as Retrofit,
                appConfigProvider.get() as Retrofit,
                realmRepositoryProvider.get() as RealmRepository,
                mediaFileCacheProvider.get() as MediaFileCache)
    }
}
