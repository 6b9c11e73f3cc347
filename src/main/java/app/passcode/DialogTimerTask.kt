/*
 * Timer task that hands bottomSheetHeight to UI code from the timer's background thread. In
 * DEFAULT_MODE it casts activity to PasscodeDialog and calls the presenter's onTimerElapsed
 * through runOnMainThread; otherwise it updates a SetPasscodeActivity's bottom margin via
 * runOnUiThread.
 */
package app.passcode

import app.passcode.PasscodeDialog.Companion.DEFAULT_MODE
import app.threading.runOnMainThread
import com.galraro.presentation.passcode.view.SetPasscodeActivity
import java.util.TimerTask

class DialogTimerTask(val activity: Any, val bottomSheetHeight: Int, val mode: Int) : TimerTask() {

    override fun run() {
        when (mode) {
            DEFAULT_MODE -> {
                val dialog = activity as PasscodeDialog
                val context = dialog.context
                context.runOnMainThread { dialog.passcodePresenter.onTimerElapsed(bottomSheetHeight) }
            }
            else -> {
                // Any other mode requires a SetPasscodeActivity here; another type throws
                // ClassCastException.
                val setPasscodeActivity = activity as SetPasscodeActivity
                setPasscodeActivity.runOnUiThread { setPasscodeActivity.updatePageScrollBottomMargin(bottomSheetHeight) }
            }
        }
    }
}
