package app.events

import com.galraro.presentation.player.view.PlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Requests the player screens answer wherever they are shown. */
object PlayerEvents {
    /**
     * Opens the full player: the sheet the user is on (the player view attached last) expands, as
     * a tap on its collapsed bar does.
     */
    fun openPlayer() {
        PlayerView.listeners.filter { it.isAttachedToSheet }.forEach {
            it.sheetBehaviour?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}
