package tv.home.view

import app.dranera.PlaybackController
import app.launcher.AppLog
import callbacks.ResultCallback

/**
 * Told once a station's next [tracks] joined the end of the queue ([PlaybackController.enqueueTracks]);
 * [kind] picks the step. Kind 3 (DraneraNextTracksHandler, which no file builds): with [broadcast]
 * the session tells the player screens the queue was refilled ("queue_refill", which they take
 * like a queue change).
 */
class StationQueueCallback(
    private val kind: Int,
    private val playback: PlaybackController,
    private val tracks: List<*>,
    private val broadcast: Boolean
) : ResultCallback {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            3 -> {
                AppLog.log("--------> Refilled the station queue with ${tracks.size} tracks")
                if (broadcast) playback.player.sessionEvents().send(null, "queue_refill")
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}
