/*
 * Runs one of five consent and settings-dialog actions for the audio settings screen, chosen by
 * mode. Mode 0 opens the Usercentrics consent banner, mode 1 shows a short toast, and mode 2
 * reports a consent update to analytics. Mode 3 and higher fill in an AlertDialog.Builder passed
 * as the argument, with confirm and cancel buttons.
 */
package app.myprofile.ui

import com.galraro.R
import android.widget.Toast
import app.helpers.DialogActionListener as DialogDismissListener
import app.myprofile.ui.PresenterDialogClickListener as SettingsDialogListener

class ConsentCallback(val view: AudioSettingsView, val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (mode) {
            0 -> {
                val context = view.context
                val context2 = view.context
                // The banner gets a mode-2 instance as its callback, so a banner response ends in
                // trackConsentUpdate.
                com.usercentrics.sdk.UsercentricsBanner(context).showFirstLayer(ConsentCallback(view, 2))
            }
            1 -> {
                Toast.makeText(view.context, 2131952199, Toast.LENGTH_SHORT).show()
            }
            2 -> {
                view.analytics.trackConsentUpdate()
            }
            3 -> {
                // In mode 3 and above the argument must be an AlertDialog.Builder, or the cast
                // throws ClassCastException.
                val dialog = p0 as androidx.appcompat.app.AlertDialog.Builder
                dialog.setTitle(R.string.settings_remove_downloads_title)
                dialog.setMessage(R.string.settings_remove_downloads_message)
                // Confirm is handed to SettingsDialogListener mode 0, and cancel only goes to
                // DialogDismissListener(0).
                dialog.setPositiveButton(R.string.button_confirm, SettingsDialogListener(view, 0))
                dialog.setNegativeButton(R.string.cancel, DialogDismissListener(0))
            }
            else -> {
                // Every mode other than 0 to 3, for example 4, builds the subscription-check
                // dialog, which sets no message and uses SettingsDialogListener mode 1.
                val dialog = p0 as androidx.appcompat.app.AlertDialog.Builder
                dialog.setTitle(R.string.settings_check_subscription_title)
                dialog.setPositiveButton(R.string.button_confirm, SettingsDialogListener(view, 1))
                dialog.setNegativeButton(R.string.cancel, DialogDismissListener(0))
            }
        }
    }
}
