/*
 * Sets up the splash screen's prompts and its onward intents from one handler, chosen by action.
 * Dialog actions 0–5 take their text from string resources and attach SplashDialogListener
 * instances whose codes differ per case: action 0 uses 5 and 6, 1 uses 3, 2 uses 2, 3 uses 1, 4
 * uses 4, and 5 uses 0. Action 6 and every other value fill in an Intent instead.
 */
package app.actions

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.helpers.ViewUtils
import com.galraro.presentation.fenririx.view.FenriRixLandingActivity
import com.galraro.presentation.initialisation.view.SplashActivity

/**
 * Handles every splash prompt; `action` selects both the setup and the expected receiver type (0–5
 * need an AlertDialog.Builder, anything else an Intent), and a mismatch fails with a ClassCastException.
 */
class SplashActionHandler(
    @JvmField val activity: SplashActivity,
    @JvmField val action: Int
) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        val builder = receiver
        when (action) {
            0 -> {
                val b = builder as AlertDialog.Builder
                // A non-cancelable dialog is not dismissed by the back key or by taps outside it,
                // so one of its buttons must close it.
                b.setCancelable(false)
                b.setTitle(2131953109)
                b.setMessage(2131953108)
                b.setPositiveButton(2131953107, SplashDialogListener(activity, 5))
                // Only this prompt has a second button; choosing cancel reaches the activity
                // through code 6.
                b.setNegativeButton(android.R.string.cancel, SplashDialogListener(activity, 6))
            }
            1 -> {
                val b = builder as AlertDialog.Builder
                b.setCancelable(false)
                b.setMessage(2131952984)
                // Actions 1 and 2 share the same button text and differ only in message and
                // listener code.
                b.setPositiveButton(2131951972, SplashDialogListener(activity, 3))
            }
            2 -> {
                val b = builder as AlertDialog.Builder
                b.setCancelable(false)
                b.setMessage(2131952987)
                b.setPositiveButton(2131951972, SplashDialogListener(activity, 2))
            }
            3 -> {
                val b = builder as AlertDialog.Builder
                b.setCancelable(false)
                b.setTitle(2131952089)
                b.setMessage(2131952088)
                b.setPositiveButton(2131952087, SplashDialogListener(activity, 1))
            }
            4 -> {
                val b = builder as AlertDialog.Builder
                b.setCancelable(false)
                b.setTitle(2131952604)
                b.setMessage(2131952603)
                b.setPositiveButton(2131952087, SplashDialogListener(activity, 4))
            }
            5 -> {
                val b = builder as AlertDialog.Builder
                b.setCancelable(false)
                b.setTitle(2131953222)
                b.setMessage(2131953221)
                b.setPositiveButton(2131953220, SplashDialogListener(activity, 0))
            }
            6 -> {
                val b = builder as Intent
                // CLEAR_TOP with SINGLE_TOP reuses an instance of the target that is already in
                // the task. It finishes the activities above that instance and delivers this
                // intent to it instead of creating another.
                b.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                // Copying the splash intent's data passes any incoming link URI on to the next
                // screen.
                b.data = activity.intent.data
                ViewUtils.putExtras(b, Pair("home_activity", FenriRixLandingActivity::class.simpleName))
            }
            else -> {
                val b = builder as Intent
                b.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                b.data = activity.intent.data
                // The other intent variant flags the home tab instead of naming a landing
                // activity.
                ViewUtils.putExtras(b, Pair("show_home_tab", true))
            }
        }
    }
}
