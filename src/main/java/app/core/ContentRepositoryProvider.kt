/*
 * Creates one of three content repositories per get() call, picked by variant: 0 for albums, 1 for
 * audiobooks and any other value for podcasts. All three take the same five dependencies in the
 * same order, each pulled from its provider at call time and cast to its concrete type, so the
 * variant only decides which constructor runs.
 */
package app.core

import android.content.Context
import app.library.queries.RealmCache as RealmRepository
import app.settings.SettingsHelper
import app.storage2.MediaFileCache
import com.galraro.data.album.AlbumRepository
import com.galraro.data.audiobook.AudiobookRepository
import com.galraro.data.podcast.PodcastRepository
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class ContentRepositoryProvider(private val module: SettingsHelper,
                                private val contextProvider: Provider<*>,
                                private val servicesRetrofitProvider: Provider<*>,
                                private val metadataRetrofitProvider: Provider<*>,
                                private val realmRepositoryProvider: Provider<*>,
                                private val mediaFileCacheProvider: Provider<*>,
                                private val variant: Int) : Factory<Any> {

    /**
     * Nothing is cached here, so two get() calls run the constructor twice; whether the
     * dependencies are shared depends on what the providers hand back.
     */
    override fun get(): Any = when (variant) {
        // The two Retrofit arguments are the services one first and the metadata one second; both
        // cast to Retrofit, so swapping the providers would still compile and cast without error.
        0 -> AlbumRepository(
                contextProvider.get() as Context,
                servicesRetrofitProvider.get() as Retrofit,
                metadataRetrofitProvider.get() as Retrofit,
                realmRepositoryProvider.get() as RealmRepository,
                mediaFileCacheProvider.get() as MediaFileCache
        )

        1 -> AudiobookRepository(
                contextProvider.get() as Context,
                servicesRetrofitProvider.get() as Retrofit,
                metadataRetrofitProvider.get() as Retrofit,
                realmRepositoryProvider.get() as RealmRepository,
                mediaFileCacheProvider.get() as MediaFileCache
        )

        else -> PodcastRepository(
                contextProvider.get() as Context,
                servicesRetrofitProvider.get() as Retrofit,
                metadataRetrofitProvider.get() as Retrofit,
                realmRepositoryProvider.get() as RealmRepository,
                mediaFileCacheProvider.get() as MediaFileCache
        )
    }
}
