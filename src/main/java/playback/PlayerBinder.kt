package playback

import android.os.Binder
import com.galraro.service.video.PremiumVideoPlayerServiceImpl

/** What a client bound to the video player service gets: the service itself. */
class PlayerBinder(@JvmField val service: PremiumVideoPlayerServiceImpl) : Binder()
