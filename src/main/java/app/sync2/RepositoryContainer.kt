/*
 * Holds the app's content and service repositories and builds a session flow from the page session
 * dependencies.
 */
package app.sync2

import app.galsalin.AppConfig
import g8.AnalyticsContext
import app.dispatch3.UserFetcher
import g8.DeviceRepository
import com.galraro.data.user.UserRepository
import app.user.CountryQueryBuilder
import com.galraro.data.album.AlbumRepository
import com.galraro.data.artist.ArtistRepository
import com.galraro.data.audiobook.AudiobookRepository
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.live.LiveService
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.podcast.PodcastRepository
import com.galraro.data.station.StationRepository
import com.galraro.data.tag.TagRepository
import player.settings.PlayerSettings

/**
 * deviceRepository is a plain constructor parameter and is not stored, unlike the others.
 */
class RepositoryContainer(deviceRepository: DeviceRepository, val stations: StationRepository, val artists: ArtistRepository
    , val albums: AlbumRepository, val playlists: PlaylistRepository, val podcasts: PodcastRepository, val audiobooks: AudiobookRepository
    , val tags: TagRepository, val settingsCache: CountryQueryBuilder, val session: PageAuthDependencies, val authentication: AuthRepository
    , val users: UserRepository, val live: LiveService, val analytics: PlayerSettings, val ads: AppConfig)
{
    /**
     * Fetches the user through the session's user repository with false and 2, builds
     * MultiStepHandler with 7 for the key, and returns what ad.j makes of the two with 0.
     */
    fun sessionFlow(key: String): io.reactivex.Single<*>
    {
        val pageSession = session
        val userSource = UserFetcher.fetchUser(pageSession.userRepository, false, 2)
        val handler = MultiStepHandler(7, pageSession, key)
        return ad.j(userSource, handler, 0)
    }

    /** A content page by its key, from the page service the session dependencies hold. */
    fun getContent(key: String) = session.pageCache.fetchPageByKey(key)
}
