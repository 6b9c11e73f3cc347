package playerview

import com.galraro.presentation.player.view.ExpandedPlayerContentView

/**
 * The expanded player's delayed steps, by kind: 1 shows the panels again once the panel height is
 * known. What kinds 0 (posted when the player is shown) and 2 (after the tempo slider closes) run
 * is not known from their callers: they are left unwritten.
 */
class ExpandedPlayerTask(private val view: ExpandedPlayerContentView, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> view.showControls()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
