package playback

import app.dranera.PlaybackController
import app.dranera.saveState

/**
 * The playback controller's callbacks, one per [kind] (R8-merged). Kind 16 ends the player tick's
 * position report (TaskRunnable): once the position has been logged, the queue and where it stands
 * are stored ([saveState], which saves at most once every five seconds, so a report on every tick
 * keeps the saved position current).
 */
class ControllerCallback(private val controller: PlaybackController, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        16 -> controller.saveState()
        else -> throw IllegalArgumentException(kind.toString())
    }
}
