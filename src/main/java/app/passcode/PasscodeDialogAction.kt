/*
 * Suspend click handler for PasscodeDialog views. DEFAULT_MODE dismisses the dialog; any other
 * mode reads passcodeBinding, so it needs a passcode-mode dialog, clears the field's focus and
 * shows the keyboard on it.
 */
package app.passcode

import android.view.View
import app.helpers.showKeyboard
import app.passcode.PasscodeDialog.Companion.DEFAULT_MODE
import kotlinx.coroutines.CoroutineScope

class PasscodeDialogAction(private val dialog: PasscodeDialog, val mode: Int) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (mode) {
            DEFAULT_MODE -> dialog.dismiss()
            else -> {
                dialog.passcodeBinding.etPasscode.clearFocus()
                val etPasscode = dialog.passcodeBinding.etPasscode
                etPasscode.showKeyboard()
            }
        }
    }
}
