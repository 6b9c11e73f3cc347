package playerview

import com.galraro.presentation.player.view.ExpandedPlayerContentView

/**
 * The expanded player's delayed steps, by kind: 1 shows the panels again once the panel height is
 * known; 2, once the panels have opened, brings the lyrics shown to the line playing. What kind 0
 * (posted when the player is shown) runs is not known from its caller: it is left unwritten.
 */
class ExpandedPlayerTask(private val view: ExpandedPlayerContentView, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> view.showControls()
            2 -> (view.binding.lyricsRecyclerView.adapter as? app.player.callbacks.LyricAdapter)?.updatePlaybackPosition(view.lastPlaybackPosition)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
