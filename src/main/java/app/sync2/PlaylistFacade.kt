package app.sync2

import app.storage2.MediaFileCache
import com.galraro.data.album.AlbumRepository
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.track.TrackRepository
import com.galraro.data.user.UserRepository
import g8.AnalyticsContext
import g8.DeviceRepository
import player.settings.PlayerSettings

/**
 * The dependency holder the screen graph's TokenPresenter factory builds as its kind 3: the track,
 * album and playlist repositories with the local store, the media files, the user, the device, the
 * token store and the player settings, in the factory's order.
 */
class PlaylistFacade(
    val trackRepository: TrackRepository,
    val albumRepository: AlbumRepository,
    val playlistRepository: PlaylistRepository,
    val analyticsContext: AnalyticsContext,
    val mediaFileCache: MediaFileCache,
    val userRepository: UserRepository,
    val deviceRepository: DeviceRepository,
    val authRepository: AuthRepository,
    val playerSettings: PlayerSettings,
)
