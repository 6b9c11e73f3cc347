package tasks

import com.galraro.presentation.player.view.HPPlayerContentView

/**
 * A step of the player views posted to the main thread; [kind] picks it. Kind 2 (DelayedPlaybackTask,
 * which no file builds): a radio track was put in place while the HP player is open, so instead
 * of starting by itself it waits for the user behind the player's play overlay, which the HP
 * player shows for a new item while this is set ([HPPlayerContentView.showPlayOverlay]).
 */
class PlayerViewTask(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> HPPlayerContentView.showPlayOverlay = true
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
