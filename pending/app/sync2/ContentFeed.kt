package app.sync2

import app.galsalin.AppConfig
import app.storage2.MediaFileCache
import com.galraro.data.album.AlbumRepository
import com.galraro.data.artist.ArtistRepository
import com.galraro.data.audiobook.AudiobookRepository
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.live.LiveService
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.podcast.PodcastRepository
import com.galraro.data.station.StationRepository
import com.galraro.data.tag.TagRepository
import com.galraro.data.track.TrackRepository
import com.galraro.data.user.UserRepository
import g8.AnalyticsContext
import player.settings.PlayerSettings

/**
 * The repositories a product list loads its pages from: the catalogue's products by kind, the
 * user's library and the downloads kept on the device ([catalog]).
 */
class ContentFeed(
    val artists: ArtistRepository,
    val albums: AlbumRepository,
    val playlists: PlaylistRepository,
    val stations: StationRepository,
    val tracks: TrackRepository,
    val podcasts: PodcastRepository,
    val tags: TagRepository,
    val user: UserRepository,
    val session: AuthRepository,
    val catalog: AnalyticsContext,
    val mediaFileCache: MediaFileCache,
    val playerSettings: PlayerSettings,
    val live: LiveService,
    val audiobooks: AudiobookRepository,
    val config: AppConfig,
)
