package app.sync2

import com.galraro.data.album.AlbumRepository
import com.galraro.data.artist.ArtistRepository
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.track.TrackRepository
import com.galraro.data.user.UserRepository
import g8.AnalyticsContext
import player.settings.PlayerSettings

/**
 * What the product list screen asks (SubscriptionManager 6 builds it; the product list presenter
 * takes it): the artist, track, playlist and album repositories, the user and auth, the player
 * settings and the local store.
 */
class ProductFacade(
    @JvmField val artistService: ArtistRepository,
    @JvmField val trackRepository: TrackRepository,
    @JvmField val playlistService: PlaylistRepository,
    @JvmField val albumService: AlbumRepository,
    @JvmField val userRepository: UserRepository,
    @JvmField val authRepository: AuthRepository,
    @JvmField val settings: PlayerSettings,
    @JvmField val productRepository: AnalyticsContext
) {
    /** The local store (the component's RealmCache), as the product list's mappers read it. */
    val contentRepository: AnalyticsContext get() = productRepository

    /** The playlist repository, under the name the user's playlists step reads it by. */
    val playlistRepository: PlaylistRepository get() = playlistService
}
