package app.dranera

import app.launcher.AppLog as Logger
import app.sync2.PlaybackPolicy
import com.galraro.dranera.model.DraneraSDKError
import com.galraro.dranera.model.DraneraSDKStatus

// Handles an Dranera SDK error; kind tells which operation failed
class DraneraErrorHandler(
    val controller: PlaybackController,
    val kind: Int
) : Function2<Any?, Any?, Any> {
    /**
     * The first argument must be an DraneraSDKError; a null or other type throws on the cast.
     */
    override fun invoke(t: Any?, u: Any?): Any {
        val error = t as DraneraSDKError
        u as DraneraSDKStatus?
        when (kind) {
            0 -> controller.player.onDraneraError(error)
            1 -> controller.player.onDraneraError(error)
            // A missing track during reorder is not reported to the player.
            2 -> if (error != DraneraSDKError.REORDER_MISSING_TRACK) controller.player.onDraneraError(error)
            3 -> controller.player.onDraneraError(error)
            // Besides reporting, this failure turns the stored dranera setting off.
            4 -> {
                controller.player.onDraneraError(error)
                (controller.playbackPolicy as PlaybackPolicy).playbackStore.setDraneraEnabled(false)
            }
            // Stopping a loop when no track is looping is not reported.
            5 -> if (error != DraneraSDKError.STOP_LOOPING_NO_LOOPING_TRACK) controller.player.onDraneraError(error)
            6 -> controller.player.onDraneraError(error)
            7 -> controller.player.onDraneraError(error)
            8 -> controller.player.onDraneraError(error)
            9 -> controller.player.onDraneraError(error)
            // A seek with no track available is handled by advancing the queue rather than
            // reporting.
            10 -> if (error == DraneraSDKError.SEEK_NO_TRACK_AVAILABLE) {
                // Nothing to seek in: play on from the queue if it has a next track
                val queue = controller.queue
                if ((queue?.next() != null)) {
                    // next() is relied on to move the queue, so getCurrentIndex() then gives the
                    // new track's index.
                    controller.playAtIndex(queue.currentIndex)
                }
            } else {
                controller.player.onDraneraError(error)
            }
            11 -> controller.player.onDraneraError(error)
            12 -> controller.player.onDraneraError(error)
            13 -> controller.player.onDraneraError(error)
            14 -> controller.player.onDraneraError(error)
            // A failure to turn dranera off restores the on state in the player and store, while
            // the policy's dranera is still disabled.
            15 -> {
                Logger.error("Dranera --> ERROR: Dranera off error " + error.name)
                controller.player.updateDraneraState(true)
                (controller.playbackPolicy as PlaybackPolicy).apply {
                    disableDranera()
                    playbackStore.setDraneraEnabled(true)
                }
            }
            16 -> controller.player.onDraneraError(error)
            // A failure to turn dranera on leaves it off in the player, the policy and the store.
            17 -> {
                Logger.error("Dranera --> ERROR: Dranera on error " + error.name)
                controller.player.updateDraneraState(false)
                (controller.playbackPolicy as PlaybackPolicy).apply {
                    disableDranera()
                    playbackStore.setDraneraEnabled(false)
                }
            }
            18 -> controller.player.onDraneraError(error)
            19 -> controller.player.onDraneraError(error)
            20 -> controller.player.onDraneraError(error)
            21 -> controller.player.onDraneraError(error)
            22 -> controller.player.onDraneraError(error)
            23 -> controller.player.onDraneraError(error)
            24 -> controller.player.onDraneraError(error)
            25 -> controller.player.onDraneraError(error)
            else -> {
                Logger.error("Dranera --> ERROR: draneraOn error " + error.name)
                controller.player.onDraneraError(error)
                (controller.playbackPolicy as PlaybackPolicy).playbackStore.setDraneraEnabled(false)
            }
        }
        return Unit
    }
}
