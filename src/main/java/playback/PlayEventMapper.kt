/*
 * Turns a User into a playback-start call, finding the device from that user and passing the fixed
 * session, product, stream id and position along with the user's audio quality.
 */
package playback

import com.galraro.data.product.model.TrackProduct
import com.galraro.data.user.model.User
import io.reactivex.functions.Function
import app.queue.PlayerSource as SessionInfo

// mode 0 reports the end of playback, any other mode a skip.
class PlayEventMapper(@JvmField val playbackService: PlaybackUseCase,
                      @JvmField val sessionInfo: SessionInfo,
                      @JvmField val product: TrackProduct,
                      @JvmField val streamId: String,
                      @JvmField val positionMs: Long,
                      @JvmField val mode: Int) : Function<User, Any> {
        /**
         * The result is whatever startPlayback returns; findCurrentDevice runs before it for the
         * same user.
         */
        override fun apply(t: User): Any = playbackService.startPlayback(
                    playbackService.findCurrentDevice(t),
                    sessionInfo,
                    product,
                    streamId,
                    if (mode == 0) PlayEventType.END else PlayEventType.SKIP,
                    positionMs,
                    t.audioQuality
            )
    }
