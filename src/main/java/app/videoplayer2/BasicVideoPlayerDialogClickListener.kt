/*
 * Handles the OK button of the basic player's non-cancelable dialogs. Mode 0, used for the session
 * error, closes the activity's router. Any other mode, used for the quit prompt, clears the quit
 * flag and starts SplashActivity with ActionDispatcher(3).
 */
package app.videoplayer2

import android.content.DialogInterface
import app.helpers.ViewUtils
import actions.ActionDispatcher
import com.galraro.presentation.initialisation.view.SplashActivity
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity

/**
 * Dialog button handler of the basic video player; [mode] selects the action.
 */
class BasicVideoPlayerDialogClickListener(
    private val activity: BasicVideoPlayerActivity,
    private val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                activity.getRouter().close()
            }
            else -> {
                activity.setQuitFlag(false)
                ViewUtils.startActivity(activity, SplashActivity::class, false, ActionDispatcher(3))
            }
        }
    }
}
