/*
 * Gathers the repositories and stores a product view needs and loads a product's track list as a
 * Single. getTracksForProduct picks a source from the item type's ordinal and, for albums and
 * playlist-backed types, from whether the player settings report offline: offline reads stored
 * tracks by product from the local cache, online asks the album or playlist repository, and other
 * ordinals give a failed Single. Several properties are aliases over the same constructor values,
 * so apiService backs every local-store name.
 */
package app.sync2

import app.galsalin.AppConfig
import app.library.queries.RealmCache
import app.model.ItemType
import g8.AnalyticsContext
import g8.DeviceRepository
import com.galraro.data.user.UserRepository
import app.storage2.MediaFileCache
import com.galraro.data.album.AlbumRepository
import com.galraro.data.artist.ArtistRepository
import com.galraro.data.audiobook.AudiobookRepository
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.podcast.PodcastRepository
import com.galraro.data.profile.ProfileRepository
import com.galraro.data.realm.model.ProductType
import com.galraro.data.station.StationRepository
import com.galraro.data.track.TrackRepository
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.request.TrackRequestType
import player.settings.PlayerSettings
import app.sync2.TrackCountMapper as OfflineAlbumTracksMapper
import app.sync2.TrackCountMapper as OfflinePlaylistTracksMapper

class ProductTrackRepository(
    val stationRepository: StationRepository,
    val artistRepository: ArtistRepository,
    val albumRepository: AlbumRepository,
    val playlistRepository: PlaylistRepository,
    val trackRepository: TrackRepository,
    val userRepository: UserRepository,
    val adexRepository: DeviceRepository,
    val downloadManager: PlayerSettings,
    val offlineStore: MediaFileCache,
    val apiService: AnalyticsContext,
    val authRepository: AuthRepository,
    val profileRepository: ProfileRepository,
    val podcastRepository: PodcastRepository,
    val audiobookRepository: AudiobookRepository,
    val storage: AppConfig
) {
    /** The same stores under the names the sync mappers and the product sheet read them by. */
    val mediaCache: MediaFileCache get() = offlineStore
    /**
     * Each cast alias throws ClassCastException if apiService is not a RealmCache.
     */
    val trackStore: RealmCache get() = apiService as RealmCache
    val productRepository: AnalyticsContext get() = apiService
    val localRepository: RealmCache get() = apiService as RealmCache
    val trackProductIds: AnalyticsContext get() = apiService
    val tokenRepository: AuthRepository get() = authRepository
    val appConfig: AppConfig get() = storage
    /** The local store, as the product sheet's remove-download chains read it. */
    val downloadRepository: RealmCache get() = apiService as RealmCache

    /**
     * A missing current user reads as tier 0.
     */
    val contentTier: Int get() = userRepository.currentUser?.contentTier ?: 0

    fun getTracksForProduct(
        id: Int,
        type: ItemType
    ): io.reactivex.Single<*> {
        // ordinal 0 is an album, 4 a station, 5 to 9 are playlist-backed types
        return when (type.ordinal) {
            // Both album sources feed the same albumTracksOrError mapping, so offline and online
            // results are post-processed alike.
            0 -> when {
                // OfflineAlbumTracksMapper and OfflinePlaylistTracksMapper are import aliases of
                // one TrackCountMapper class, told apart here only by the kind argument, 1 versus
                // 0.
                downloadManager.isOffline() -> ad.j(
                    (apiService as RealmCache).getTracksByProduct(id, ProductType.ALBUM.value),
                    OfflineAlbumTracksMapper(this, 1),
                    0
                )

                else                        -> albumRepository.getTracks(
                    id,
                    TrackRequestType.AUDIO
                )
            }
                .flatMap { CatalogMapper.albumTracksOrError.apply(it) as io.reactivex.SingleSource<Any> }

            // Stations have no offline branch; the station repository is asked regardless of the
            // offline setting.
            4 -> stationRepository.getTrackList(id)

            // Offline reads stored playlist tracks; online starts loadTracksMerged from a fresh
            // empty list, so no earlier result is reused between calls.
            5, 6, 7, 8, 9 -> when {
                downloadManager.isOffline() -> ad.j(
                    (apiService as RealmCache).getTracksByProduct(
                        id,
                        ProductType.PLAYLIST.value
                    ),
                    OfflinePlaylistTracksMapper(this, 0),
                    0
                )

                else                        -> ArrayList<Track>()
                    .let { p0: ArrayList<Track> ->
                        playlistRepository.loadTracksMerged(
                            id,
                            1,
                            99,
                            p0
                        )
                    }
            }

            else     -> app.helpers.CommonHelpers.failedSingle<Any>("Cannot get tracks for this product")
        }
    }

    /** The product sheet's name for [getTracksForProduct]; it passes its picker type as it holds it. */
    fun getProductTracks(id: Int, type: ItemType?): io.reactivex.Single<*> = getTracksForProduct(id, type!!)

    /**
     * Wraps whether downloads are limited into a Single, false when settings are null, and hands
     * it with this repository and the id to TrackActionMapper of kind 1.
     */
    fun observeDownloadLimit(id: Int): io.reactivex.Single<*> {
        val settings = userRepository.settings
        return ad.j(
            io.reactivex.Single.just(settings != null && settings.limitDownloads),
            TrackActionMapper(this, id, 1),
            0
        )
    }
}
