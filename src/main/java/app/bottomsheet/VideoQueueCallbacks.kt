package app.bottomsheet

import app.auth.dialog.UpgradeDialog
import app.binding.PlayerSheetBinding
import app.helpers.onClick

/**
 * The video queue sheet's lazy parts: kind 0 inflates its binding; any other kind, run once the
 * upgrade tip is shown, makes a tap on the tip open the upgrade prompt. Both give the binding.
 */
class VideoQueueCallbacks(private val dialog: VideoQueueDialog, private val kind: Int) : () -> PlayerSheetBinding {
    override fun invoke(): PlayerSheetBinding = when (kind) {
        0 -> PlayerSheetBinding.inflate(dialog.layoutInflater)
        else -> dialog.binding.also {
            it.flOpenPlayer.onClick { dialog.popupDialog = UpgradeDialog(dialog.context, false).also { popup -> popup.show() } }
        }
    }
}
