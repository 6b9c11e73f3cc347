/*
 * Suspend callback that acts on the player sheet. Mode 0 routes a back press through the player
 * view's back dispatcher. Any other mode expands the sheet only if it is collapsed and the media
 * session has metadata.
 */
package app.player.callbacks

import android.view.View
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import com.galraro.presentation.player.view.PlayerView
import kotlinx.coroutines.CoroutineScope

class PlayerSheetExpandCoroutine(val playerView: PlayerView, val mode: Int) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) {
        when (mode) {
            // If no back dispatcher owner is found in the view tree, the safe calls make this do
            // nothing.
            0 -> playerView.findViewTreeOnBackPressedDispatcherOwner()?.onBackPressedDispatcher?.onBackPressed()
            else -> {
                // 4 is the collapsed sheet state, 3 the expanded one
                if (playerView.sheetBehaviour!!.getState() == 4) {
                    if (playerView.mediaSession.controller?.getMetadata() != null) {
                        playerView.sheetBehaviour!!.setState(3)
                    }
                }
            }
        }
    }
}
