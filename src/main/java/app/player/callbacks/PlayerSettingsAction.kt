/*
 * Runs one of several player callbacks chosen by `type`, using the expanded player view. Type 0
 * copies the last shuffle and repeat modes into a controls dialog. Type 2 records the lyrics index
 * and scrolls the queue list to it. Types 1, 3, 4 and every other value set the speed-and-pitch
 * action and the current tempo factor on an intent.
 */
package app.player.callbacks

import android.content.Intent
import app.bottomsheet.PlayerControlsDialog
import app.lazy.UnitSingleton as UnitValue
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import callbacks.ResultCallback

// `type` selects which of the bundled player callbacks runs.
class PlayerSettingsAction(@JvmField val view: ExpandedPlayerContentView, @JvmField val type: Int) : ResultCallback {
    
    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                val dialog = p1 as PlayerControlsDialog
                // A null last mode is passed to the dialog as 0.
                dialog.shuffleMode = view.lastShuffleMode ?: 0
                dialog.repeatMode = view.lastRepeatMode ?: 0
            }
            1 -> {
                val intent = p1 as Intent
                intent.action = "action_adjust_speed_and_pitch"
                intent.putExtra("action_adjust_speed", view.tempoFactor)
            }
            2 -> {
                val intValue = p1 as Int
                view.currentLyricsIndex = intValue
                // While a refresh is pending the scroll is skipped, but the index is still stored
                // on the view.
                if (!view.pendingRefresh) {
                    view.binding.queueList.scrollToPosition(view.currentLyricsIndex)
                }
            }
            3 -> {
                val intent = p1 as Intent
                intent.action = "action_adjust_speed_and_pitch"
                intent.putExtra("action_adjust_speed", view.tempoFactor)
            }
            4 -> {
                val intent = p1 as Intent
                intent.action = "action_adjust_speed_and_pitch"
                intent.putExtra("action_adjust_speed", view.tempoFactor)
            }
            else -> {
                val intent = p1 as Intent
                intent.action = "action_adjust_speed_and_pitch"
                intent.putExtra("action_adjust_speed", view.tempoFactor)
            }
        }
        return UnitValue.INSTANCE
    }
}
