package app.sync2

import app.galsalin.AppConfig
import app.contracts.AnalyticsContext
import com.galraro.data.user.UserRepository
import app.network.ArtistReleaseType
import app.operators.ChainOperator
import app.results.loadFeatured
import app.storage2.MediaFileCache
import com.google.android.gms.internal.pal.a_2
import com.galraro.data.album.AlbumRepository
import com.galraro.data.artist.ArtistRepository
import com.galraro.data.audiobook.AudiobookRepository
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.live.LiveService
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.podcast.PodcastRepository
import com.galraro.data.product.model.Product
import com.galraro.data.station.StationRepository
import com.galraro.data.tag.TagRepository
import com.galraro.data.track.TrackRepository
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.data.user.UserManager
import player.settings.PlayerSettings

/**
 * Exposes the content queries behind one object; every station and tag query goes through a_2.h
 * together with the current user's content tier.
 */
class ProductCoordinator(
    val artists: ArtistRepository,
    val albums: AlbumRepository,
    val playlists: PlaylistRepository,
    val stations: StationRepository,
    val tracks: TrackRepository,
    val podcasts: PodcastRepository,
    val tags: TagRepository,
    val userStore: UserRepository,
    val session: AuthRepository,
    val catalog: AnalyticsContext,
    val downloadCache: MediaFileCache,
    val network: PlayerSettings,
    val live: LiveService,
    val audiobooks: AudiobookRepository,
    val offlineStore: AppConfig,
) {
    /**
     * Reads isExplicitContentEnabled from the player settings, so this value follows that setting.
     */
    val isConnected: Boolean get() = network.isExplicitContentEnabled

    fun getHomeFeed(): ChainOperator {
        val source = stations.favouriteStations
        // The tier is null when no user is signed in; a_2.h receives that null as it is. The cast
        // fails when userStore is not a UserManager.
        return a_2.h((userStore as UserManager).currentUser?.contentTier, source)
    }

    fun getStationPage(offset: Int, limit: Int): ChainOperator {
        // A null filter asks for the unfiltered page; getFilteredItems passes its caller's filter
        // in the same position.
        val source = stations.getPagedStations(offset, limit, null)
        return a_2.h((userStore as UserManager).currentUser?.contentTier, source)
    }

    fun getStationTracks(stationId: Int): ChainOperator {
        val source = stations.getArtistStations(stationId)
        return a_2.h((userStore as UserManager).currentUser?.contentTier, source)
    }

    fun getFilteredItems(offset: Int, limit: Int, filter: Int?): ChainOperator {
        val source = stations.getPagedStations(offset, limit, filter)
        return a_2.h((userStore as UserManager).currentUser?.contentTier, source)
    }

    fun getMixedItems(offset: Int, limit: Int): ChainOperator {
        val source = stations.getTrackExtras(offset, limit)
        return a_2.h((userStore as UserManager).currentUser?.contentTier, source)
    }

    fun getStationsBy(artistId: Int, limit: Int): ChainOperator {
        val source = stations.getStationTracks(artistId, limit)
        return a_2.h((userStore as UserManager).currentUser?.contentTier, source)
    }

    fun getTagTracks(top: Int, bottom: Int, tagId: String): ChainOperator {
        val source = tags.fetchTagAlbums(top, bottom, tagId)
        return a_2.h((userStore as UserManager).currentUser?.contentTier, source)
    }

    fun getPodcastsFor(artistId: Int): ChainOperator {
        val source = stations.getStations(artistId)
        return a_2.h((userStore as UserManager).currentUser?.contentTier, source)
    }

    fun getPopularTracks(userId: Int): ChainOperator {
        // Asks for page 1 with 25 audio tracks, ordered by popularity, and passes no further
        // limit.
        return artists.getArtistTrackList(userId, 1, 25, TrackRequestType.AUDIO, ArtistReleaseType.POPULARITY, null)
    }

    fun getNewReleases(userId: Int): ChainOperator {
        // Same page and size as getPopularTracks, ordered as new releases, with 30 in the last
        // argument.
        return artists.getArtistTrackList(userId, 1, 25, TrackRequestType.AUDIO, ArtistReleaseType.NEW_RELEASE, 30)
    }

    fun getCatalogFeed(): ChainOperator {
        val featured = loadFeatured(catalog).map(ProductMapper.STATION_TYPE_HISTORY)
        // CoordinatorFunction with id 1 receives this coordinator, so it can reach the
        // repositories above.
        return ChainOperator(featured, CoordinatorFunction(this, 1), 0)
    }

    companion object {
        // Pairs every product with the value stored for its id and returns the products ordered by that value.
        @JvmStatic
        fun matchProducts(products: List<Product>, positions: List<Pair<Number, Number>>, onEach: ((Product) -> Unit)?): ArrayList<Product> {
            return products.map { product ->
                if (onEach != null) onEach.invoke(product)
                // first throws NoSuchElementException when no position has this product's id, so
                // every product needs an entry. With duplicate ids the earliest entry wins. Both
                // numbers are narrowed to Int and Long before use.
                val sortValue = positions.first { it.first.toInt() == product.id }.second.toLong()
                Pair(product, sortValue)
            }.let { pairs ->
                pairs.sortedWith { (_, s1), (_, s2) -> s1.compareTo(s2) }.map { (product, _) -> product }
            }.let { ArrayList(it) }
        }
    }
}
