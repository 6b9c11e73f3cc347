package app.dranera

import app.launcher.AppLog
import callbacks.ResultCallback
import com.galraro.data.station.model.TrackExtras
import com.galraro.dranera.model.DraneraSDKStatus
import com.galraro.service.music.model.AdQueue
import com.galraro.service.music.model.StakkarQueue

/**
 * The two ends of the track-extras check the mixing engine's status listener starts when it moves
 * to a new track ([checkTrackExtra]); [status] is the engine's status that started it.
 * Kind 0 takes the [TrackExtras] the station sent: its stakkars and adverts become the queues
 * attached to the track the queue plays next (played before it; the playback tick holds a cross
 * fade back while they are pending). Kind 1 takes the failed check's error: nothing is attached.
 * Either way the check is over.
 */
class StatusCallback(
    private val controller: PlaybackController,
    private val status: DraneraSDKStatus,
    private val kind: Int
) : ResultCallback {

    override fun invoke(p1: Any?): Any? {
        val c = controller
        c.singleTrackDisposable = null
        when (kind) {
            0 -> {
                val extras = p1 as TrackExtras
                val next = c.trackQueue?.peekNext() ?: return Unit
                AppLog.log("Dranera --> MSG: track extras for ${status.playingTrackIdentifier}: ${extras.stakkars.size} stakkars, ${extras.ads.size} ads before ${next.id}")
                c.stakkarQueue = StakkarQueue(extras.stakkars, next.id)
                c.adQueue = AdQueue(extras.ads, next.id)
            }
            1 -> {
                val e = p1 as Throwable
                AppLog.log("Dranera --> ERROR: track extras check for ${status.playingTrackIdentifier} failed: ${e.message}")
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}
