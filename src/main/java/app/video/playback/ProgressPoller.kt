package app.video.playback

import app.helpers.ViewUtils
import com.galraro.service.video.PremiumVideoPlayerServiceImpl

/**
 * The video service's polling task, run on its executor while a video plays: each run hands the
 * update to the main thread, where the player may be read. [kind] 0 is a live stream's once-a-minute
 * report (PlaybackUpdateAction's live branch); 1 is the 200 ms position and progress update
 * (its branch 0).
 */
class ProgressPoller(private val service: PremiumVideoPlayerServiceImpl, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> ViewUtils.runOnUiThread(service, PlaybackUpdateAction(service, 1))
            1 -> ViewUtils.runOnUiThread(service, PlaybackUpdateAction(service, 0))
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
