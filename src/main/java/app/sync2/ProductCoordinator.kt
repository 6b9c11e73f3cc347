/*
 * Gathers the content repositories and caches, and answers content calls with RxJava Singles.
 * Station and tag reads pass through the tier filter. The artist track lists are requested
 * directly. The catalog feed chains the featured products into a further step. Several properties
 * only rename constructor values: trackStore, libraryRepository and productCache all return
 * productRepository. The companion reorders products by a value looked up for each id in a list of
 * pairs.
 */
package app.sync2

import app.util.ContentTierFilter
import app.galsalin.AppConfig
import app.library.queries.RealmCache
import g8.AnalyticsContext
import com.galraro.data.user.UserRepository
import app.network.ArtistReleaseType
import app.results.loadFeatured
import app.storage2.MediaFileCache
import app.helpers.CommonHelpers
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
import com.galraro.data.user.UserRepository as UserManager
import player.settings.PlayerSettings

/**
 * Exposes the content queries behind one object; every station and tag query goes through
 * ContentTierFilter together with the current user's content tier.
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
    val productRepository: AnalyticsContext,
    val downloadCache: MediaFileCache,
    val network: PlayerSettings,
    val live: LiveService,
    val audiobooks: AudiobookRepository,
    val offlineStore: AppConfig,
) {
    /** The same stores under the names the track savers and list loaders read them by. */
    val userRepository: UserRepository get() = userStore
    /**
     * These getters return the constructor values themselves, so any two names for one store
     * always give the same object.
     */
    val mediaCache: MediaFileCache get() = downloadCache
    val trackStore: AnalyticsContext get() = productRepository
    val libraryRepository: AnalyticsContext get() = productRepository
    /**
     * The cast is made on every read and throws ClassCastException when productRepository is not a
     * RealmCache.
     */
    val productCache: RealmCache get() = productRepository as RealmCache

    val isConnected: Boolean get() = network.isExplicitContentEnabled()

    fun getHomeFeed(): io.reactivex.Single<*> {
        val source = stations.getFavouriteStations()
        // The tier is null when no user is signed in; ContentTierFilter receives that null as it is. The cast
        // fails when userStore is not a UserManager.
        return source.map(ContentTierFilter(0, userStore.currentUser?.contentTier))
    }

    fun getStationPage(offset: Int, limit: Int): io.reactivex.Single<*> {
        // This is getFilteredItems with a null filter.
        val source = stations.getPagedStations(offset, limit, null)
        return source.map(ContentTierFilter(0, userStore.currentUser?.contentTier))
    }

    fun getStationTracks(stationId: Int): io.reactivex.Single<*> {
        // The tier is read when the method is called, not when the Single emits. A filter that is
        // already built keeps the tier of that moment, even after a sign-in or sign-out.
        val source = stations.getArtistStations(stationId)
        return source.map(ContentTierFilter(0, userStore.currentUser?.contentTier))
    }

    fun getFilteredItems(offset: Int, limit: Int, filter: Int?): io.reactivex.Single<*> {
        val source = stations.getPagedStations(offset, limit, filter)
        return source.map(ContentTierFilter(0, userStore.currentUser?.contentTier))
    }

    fun getMixedItems(offset: Int, limit: Int): io.reactivex.Single<*> {
        val source = stations.getTrackExtras(offset, limit)
        return source.map(ContentTierFilter(0, userStore.currentUser?.contentTier))
    }

    fun getStationsBy(artistId: Int, limit: Int): io.reactivex.Single<*> {
        val source = stations.getStationTracks(artistId, limit)
        return source.map(ContentTierFilter(0, userStore.currentUser?.contentTier))
    }

    fun getTagTracks(top: Int, bottom: Int, tagId: String): io.reactivex.Single<*> {
        // top, bottom and tagId pass to fetchTagAlbums unchanged.
        val source = tags.fetchTagAlbums(top, bottom, tagId)
        return source.map(ContentTierFilter(0, userStore.currentUser?.contentTier))
    }

    fun getPodcastsFor(artistId: Int): io.reactivex.Single<*> {
        val source = stations.getStations(artistId)
        return source.map(ContentTierFilter(0, userStore.currentUser?.contentTier))
    }

    fun getPopularTracks(userId: Int): io.reactivex.Single<*> {
        // Both artist lists ask for page 1 of 25 audio tracks. Popularity order passes null as the
        // last argument; new releases passes 30.
        return artists.getArtistTrackList(userId, 1, 25, TrackRequestType.AUDIO, ArtistReleaseType.POPULARITY, null)
    }

    fun getNewReleases(userId: Int): io.reactivex.Single<*> {
        return artists.getArtistTrackList(userId, 1, 25, TrackRequestType.AUDIO, ArtistReleaseType.NEW_RELEASE, 30)
    }

    fun getCatalogFeed(): io.reactivex.Single<*> {
        val featured = loadFeatured(productRepository).map(ProductMapper.stationTypeHistory)
        // CoordinatorFunction receives this coordinator, so the step after the featured products
        // can read the same repositories and caches.
        return ad.j(featured, CoordinatorFunction(this, 1), 0)
    }

    companion object {
        /** [matchProducts] over the untyped lists the list steps hand on. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun merge(products: List<*>, positions: List<*>, onEach: ((Product) -> Unit)?): ArrayList<Product> =
            matchProducts(products as List<Product>, positions as List<Pair<Number, Number>>, onEach)

        @JvmStatic
        fun mergeByDate(products: List<*>, positions: List<*>, onEach: ((Product) -> Unit)?): ArrayList<Product> =
            merge(products, positions, onEach)

        // Pairs every product with the value stored for its id and returns the products ordered by that value.
        @JvmStatic
        fun matchProducts(products: List<Product>, positions: List<Pair<Number, Number>>, onEach: ((Product) -> Unit)?): ArrayList<Product> {
            // onEach runs for every product in input order, before that product's value is looked
            // up.
            return products.map { product ->
                if (onEach != null) onEach.invoke(product)
                // first throws NoSuchElementException when no pair carries the product's id; with
                // duplicate ids, the earliest pair wins. Ids are compared after toInt, and values
                // are widened with toLong.
                val sortValue = positions.first { it.first.toInt() == product.id }.second.toLong()
                Pair(product, sortValue)
            }.let { pairs ->
                pairs.sortedWith { (_, s1), (_, s2) -> s1.compareTo(s2) }.map { (product, _) -> product }
            }.let { ArrayList(it) }
        }
    }
}
