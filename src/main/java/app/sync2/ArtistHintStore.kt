package app.sync2

import app.device.info.DeviceInfo
import app.galsalin.AppConfig
import com.galraro.data.artist.ArtistRepository
import com.galraro.data.artist.model.Artist
import com.galraro.data.user.UserRepository

/**
 * The artist screen's store: the artist repository, the user, the device's preferences (where the
 * layout hint is marked shown under "artist_hint_status") and the config.
 */
class ArtistHintStore(
    @JvmField val artistRepository: ArtistRepository,
    @JvmField val userRepository: UserRepository,
    @JvmField val storage: DeviceInfo,
    @JvmField val config: AppConfig
) {
    /** Whether the user follows [artist]. */
    fun loadArtistFor(artist: Artist) = artistRepository.isFollowingArtist(artist.id)

    fun readHintStatus(): Boolean = storage.preferences.readString("artist_hint_status")?.toBoolean() ?: false

    fun isHintShown(): Boolean = readHintStatus()
}
