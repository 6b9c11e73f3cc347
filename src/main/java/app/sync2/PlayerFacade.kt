package app.sync2

import com.galraro.data.authentication.AuthRepository
import com.galraro.data.stream.StreamRepository
import com.galraro.data.track.TrackRepository
import com.galraro.data.user.UserRepository
import g8.DeviceRepository

/** What video playback asks: the user, the device, stream assets, caption texts and the auth token. */
class PlayerFacade(
    @JvmField val userRepository: UserRepository,
    @JvmField val deviceRepository: DeviceRepository,
    @JvmField val streamRepository: StreamRepository,
    @JvmField val captionRepository: TrackRepository,
    @JvmField val authenticationManager: AuthRepository
)
