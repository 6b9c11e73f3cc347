package app.playback

import com.galraro.presentation.player.view.PlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Tells the player screens about playback the app ended itself. */
object PlaybackNotifier {
    /**
     * Playback stopped with nothing left to play (the queue was cleared): every player sheet on
     * screen hides with a zero peek height, as a sheet does when the session has no metadata.
     */
    fun notifyPlaybackStopped() {
        PlayerView.listeners.forEach { playerView ->
            playerView.sheetBehaviour?.let {
                it.setState(BottomSheetBehavior.STATE_HIDDEN)
                it.setPeekHeight(0)
            }
        }
    }
}
