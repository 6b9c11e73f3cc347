package app.sync2

import com.galraro.data.album.AlbumRepository
import com.galraro.data.artist.ArtistRepository
import com.galraro.data.audiobook.AudiobookRepository
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.podcast.PodcastRepository
import com.galraro.data.station.StationRepository
import com.galraro.data.track.TrackRepository
import com.galraro.data.user.UserRepository
import g8.AnalyticsContext
import player.settings.PlayerSettings

/**
 * The product lists' repositories, as ProviderFactory 5 builds them: the catalogue's repositories,
 * the user and auth, the player settings and the local store (read as contentRepository).
 */
class ProductListModel(
    @JvmField val stationRepository: StationRepository,
    @JvmField val playlistRepository: PlaylistRepository,
    @JvmField val albumRepository: AlbumRepository,
    @JvmField val artistRepository: ArtistRepository,
    @JvmField val trackRepository: TrackRepository,
    @JvmField val userRepository: UserRepository,
    @JvmField val podcastRepository: PodcastRepository,
    @JvmField val authRepository: AuthRepository,
    @JvmField val playerSettings: PlayerSettings,
    @JvmField val contentRepository: AnalyticsContext,
    @JvmField val audiobookRepository: AudiobookRepository
) {
    /** The player settings, as the my-music list reads them. */
    val settingsRepository: PlayerSettings get() = playerSettings

    /** The playlists' repository, as the my-music list counts the user's own playlists. */
    val catalogRepository: PlaylistRepository get() = playlistRepository
}
