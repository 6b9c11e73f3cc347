package app.sync2

import app.galsalin.AppConfig
import app.helpers.ViewUtils
import app.library.queries.ContentLoader
import app.storage2.MediaFileCache
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.podcast.PodcastRepository
import com.galraro.data.podcast.model.Episode
import player.settings.PlayerSettings
import g8.AnalyticsContext
import g8.DeviceRepository
import com.galraro.data.user.UserRepository

class EpisodeDownloader(val podcastRepository: PodcastRepository,
                        val networkState: PlayerSettings,
                        val userRepository: UserRepository,
                        val deviceRepository: DeviceRepository,
                        val downloadRepository: AnalyticsContext,
                        val cacheStore: MediaFileCache,
                        val authRepository: AuthRepository,
                        val analytics: AppConfig) {
    /** The player settings, as the podcast screen reads them. */
    val preferences: PlayerSettings get() = networkState

    fun isOffline(): Boolean = networkState.isOffline()

    fun getToken() = authRepository.getToken()

    /** The signed-in user's settings (null before they are loaded). */
    fun getSettings() = userRepository.settings

    /** The podcast, as the podcast screen loads it. */
    @Suppress("UNCHECKED_CAST")
    fun getPodcast(podcastId: Int) =
        podcastRepository.getPodcast(podcastId)

    /**
     * Takes the podcast out of the collection when it is in it, else adds it; the Single gives the
     * new state.
     */
    fun togglePodcastCollection(podcastId: Int): io.reactivex.Single<Boolean> =
        podcastRepository.isPodcastFavourited(podcastId).flatMap { favourited ->
            (if (favourited) podcastRepository.refreshPodcast(podcastId) else podcastRepository.fetchCount(podcastId))
                .map { !favourited }
        }

    /**
     * Connectivity comes from the player settings: connected unless in offline mode.
     */
    fun isConnected(): Boolean {
        return !networkState.isOffline()
    }

    /**
     * Downloads the podcast's episodes: within the download limit when the user's downloads are
     * limited, the episodes are stored as the podcast's downloads, stamped now, beside the
     * episodes themselves, where the sync service finds them; the first download request of a
     * session is reported once. Emits the episodes.
     */
    fun downloadEpisodes(podcast: com.galraro.data.podcast.model.Podcast, episodes: List<Episode>): io.reactivex.Single<List<Episode>> {
        val store = downloadRepository as app.library.queries.RealmCache
        val allowed = if (userRepository.settings?.limitDownloads == true) store.checkDownloadLimit(episodes.size, userRepository)
            else io.reactivex.Single.just(true)
        return allowed
            .flatMap { store.cacheTrackDownloads(podcast.id, com.galraro.data.realm.model.ProductType.PODCAST.value, episodes.map { it.id }, System.currentTimeMillis()) }
            .flatMap { store.cacheEpisodes(episodes) }
            .map { userRepository.trackDownload(); episodes }
    }

    /**
     * The podcast's download is marked as not synced (sync date -1), so the sync service fetches
     * its episodes again; emits the stored product.
     */
    fun refreshPodcastDownloads(podcastId: Int) =
        (downloadRepository as app.library.queries.RealmCache)
            .getDownloadedProduct(podcastId, com.galraro.data.realm.model.ProductType.PODCAST.value, -1L)

    /**
     * Builds the chain that loads episodes by id, applies the step handler, then checks the limit
     * and sets cache, download and play state.
     */
    @Suppress("UNCHECKED_CAST")
    fun prepareEpisodes(episodes: List<Episode>): io.reactivex.Single<List<Episode>> {
        val episodeIds = episodes.map { it.id }
        val idSource = ViewUtils.fromLoader(ContentLoader.Episodes(ArrayList(episodeIds)))
        val stepHandler = TaskDispatcher(10, this, episodes)
        // The batch's own episode list is passed again so the sync handler updates the same
        // objects.
        return ad.j(idSource, stepHandler, 0).map(EpisodeSyncHandler(episodes, this)) as io.reactivex.Single<List<Episode>>
    }
}
