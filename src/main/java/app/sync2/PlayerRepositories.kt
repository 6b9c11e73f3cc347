package app.sync2

import app.device.info.DeviceInfo
import app.galsalin.AppConfig
import app.library.queries.RealmCache
import com.galraro.data.album.AlbumRepository
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.user.UserRepository
import player.settings.PlayerSettings

/**
 * What the player's album and playlist view asks: the user, the local product store, the player's
 * stored settings, the auth token, the device, the app's config, and the playlists and albums it
 * saves for offline use.
 */
class PlayerRepositories(
    val userRepository: UserRepository,
    val productRepository: RealmCache,
    val playerSettings: PlayerSettings,
    val authRepository: AuthRepository,
    val deviceInfo: DeviceInfo,
    val config: AppConfig,
    val playlistRepository: PlaylistRepository,
    val albumRepository: AlbumRepository,
    /** Where downloaded tracks' files go back to once their download is removed. */
    val mediaCache: app.storage2.MediaFileCache
) {
    // The same members under the names the view's callbacks read them by.
    val realmCache: RealmCache get() = productRepository
    val trackRepository: RealmCache get() = productRepository
    val authenticationRepository: AuthRepository get() = authRepository

    /** Whether the playlist (or, when [isPlaylist] is false, the album) [sourceId] is in the user's collection. */
    fun createSource(sourceId: Int, isPlaylist: Boolean): io.reactivex.Single<Boolean> =
        (if (isPlaylist) playlistRepository.isFavourited(sourceId) else albumRepository.isAlbumFavourited(sourceId)).map { it as Boolean }
}
