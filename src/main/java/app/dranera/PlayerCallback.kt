package app.dranera

import callbacks.ResultCallback

/**
 * Told once the tracks fetched for continuous play joined the end of the queue
 * ([PlaybackController.enqueueTracks]); [kind] picks the step. Kind 0 (DraneraNextTracksHandler,
 * which no file builds): with [broadcast] the session tells the player screens the queue was
 * refilled ("queue_refill", which they take like a queue change).
 */
class PlayerCallback(
    private val kind: Int,
    private val playback: PlaybackController,
    private val broadcast: Boolean
) : ResultCallback {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> if (broadcast) playback.player.sessionEvents().send(null, "queue_refill")
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}
