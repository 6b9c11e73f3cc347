package app.sync2

import app.galsalin.AppConfig
import com.galraro.data.live.LiveService
import com.galraro.data.track.TrackRepository
import com.galraro.data.user.UserRepository

/** What the video player screen loads from: videos and their like state, the user, live channels. */
class SyncFacade(
    @JvmField val gateway: TrackRepository,
    @JvmField val likes: UserRepository,
    @JvmField val liveSource: LiveService,
    @JvmField val config: AppConfig
)
