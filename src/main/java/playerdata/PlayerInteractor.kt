package playerdata

import app.device.info.DeviceInfo
import app.galsalin.AppConfig
import app.library.queries.RealmCache
import app.storage2.MediaFileCache
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.track.TrackRepository
import com.galraro.data.user.UserRepository
import player.settings.PlayerSettings

/**
 * What the expanded player asks: the app's config, the player's stored settings, the user, the
 * auth token, the track's lyrics and chord chart, the local song collection and the network state.
 */
class PlayerInteractor(
    val config: AppConfig,
    val settings: PlayerSettings,
    val userRepository: UserRepository,
    val authRepository: AuthRepository,
    val trackRepository: TrackRepository,
    val playlistRepository: RealmCache,
    val deviceInfo: DeviceInfo
) {
    // The same members under the names the player's views and callbacks read them by.
    val stationRepository: UserRepository get() = userRepository
    val albumRepository: PlayerSettings get() = settings
    val offlineAllowance: PlayerSettings get() = settings
    val draneraFeatures: PlayerSettings get() = settings
    val authStore: AuthRepository get() = authRepository
    val artistRepository: DeviceInfo get() = deviceInfo
    val collectionRepository: RealmCache get() = playlistRepository
    val downloadStorage: DeviceInfo get() = deviceInfo

    /** The media files of the downloaded songs, where a removed song's files go back to the cache. */
    val mediaCache: MediaFileCache by lazy { MediaFileCache(deviceInfo.context, playlistRepository) }

    // The settings and the token store under the names the player sheet's shuffle button reads
    // them by (whether the app restricts shuffle, and the user's token).
    val session: PlayerSettings get() = settings
    val authentication: AuthRepository get() = authRepository
}
