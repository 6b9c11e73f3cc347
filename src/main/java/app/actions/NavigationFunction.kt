/*
 * Runs one of a fixed set of side effects, chosen by actionIndex, on a single untyped argument.
 * Most branches cast the argument to an Intent and set launch flags, an action string or extras on
 * it. Others log restore results to Analytics, fill an AlertDialog.Builder with the airplane-mode
 * message, or normalise a string. Only the string branch returns a value of its own; every other
 * path returns Unit, and a wrong argument type throws ClassCastException at the cast.
 */
package app.actions

import android.content.Intent
import app.analytics.Analytics
import androidx.appcompat.app.AlertDialog
import app.helpers.DialogActionListener
import app.helpers.putExtras
import com.galraro.R
import com.galraro.data.subscription.PaymentNonFatalException
import com.galraro.presentation.fenririx.view.FenriRixLandingActivity
import com.usercentrics.sdk.errors.UsercentricsError

/**
 * Unlike ActionFunction there is no flag, so each index always applies the same extras and flags.
 */
class NavigationFunction(val actionIndex: Int): (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when(actionIndex){
            0 -> {
                val intent = p1 as Intent
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            1 -> {
                val intent = p1 as Intent
                intent.apply {
                    putExtras("use_campaign_offering" to true)
                    setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
            }
            2 -> {
                val intent = p1 as Intent
                intent.putExtras("is_in_start_process" to true)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            3 -> {
                val intent = p1 as Intent
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtras("show_home_tab" to true)
            }
            4 -> {
                val intent = p1 as Intent
                intent.putExtras("refresh_profile_and_setting" to true,
                    "home_activity" to FenriRixLandingActivity::class.simpleName)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            5 -> {
                val intent = p1 as Intent
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            6 -> {
                val
                throwable =
                        p1 as UsercentricsError
            }
            7 -> {
                val intent = p1 as Intent
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtras("return_home" to true, "return_family_profile_home" to true)
            }
            8 -> {
                val intent = p1 as Intent
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtras("return_home" to true, "return_family_profile_home" to true)
            }
            9 -> {
            }
            10 -> {
                // Only a log line is written; the argument is not read here.
                Analytics.getInstance().log("Restore success")
            }
            11 -> {
                val
                throwable =
                        p1 as Throwable
                // The log line holds the throwable's class name and localized message. The
                // recorded exception is a new PaymentNonFatalException, so its stack trace starts
                // here rather than at the original failure.
                Analytics.getInstance().log("Restore failed: ${throwable.javaClass.name} ${throwable.localizedMessage}")
                Analytics.getInstance().recordException(PaymentNonFatalException())
            }
            12 -> {
            }
            13 -> {
                Analytics.getInstance().log("Restore success")
            }
            14 -> {
                val
                throwable =
                        p1 as Throwable
                Analytics.getInstance().log("Restore failed: ${throwable.javaClass.name} ${throwable.localizedMessage}")
                Analytics.getInstance().recordException(PaymentNonFatalException())
            }
            15 -> {
            }
            16 -> {
            }
            17 -> {
                val intent = p1 as Intent
                intent.putExtras(
                    "view_section" to "explicit_track_section"
                )
            }
            18 -> {
                val
                alertBuilder =
                        p1 as AlertDialog.Builder;
                alertBuilder.setMessage(R.string.message_airplane_mode_enabled)
                // The message and button text come from string resources, and the click handler is
                // DialogActionListener with index 0.
                alertBuilder.setPositiveButton(
                    R.string.button_got_it,
                    DialogActionListener(0)
                )
            }
            19 -> {
                val
                alertBuilder =
                        p1 as AlertDialog.Builder;
                alertBuilder.setMessage(R.string.message_airplane_mode_enabled)
                alertBuilder.setPositiveButton(
                    R.string.button_got_it,
                    DialogActionListener(0)
                )
            }
            20 -> {
                var
                        string =
                        p1 as String
                // Exactly "Ori" is kept as it is; anything else is lowercased, so "ORI" becomes
                // "ori" and "Pop" becomes "pop".
                return if (string == "Ori") {
                    string
                } else {
                    string = string.lowercase()
                    string
                }
            }
            21 -> {
                val intent = p1 as Intent
                // Only the action is set here; unlike ActionFunction index 8, no ignore-save extra
                // is added.
                intent.action = "action_pause"
            }
            22 -> {
                val intent = p1 as Intent
                intent.putExtras(
                    "skip_to_log_in" to true
                )
                // NEW_TASK with CLEAR_TASK clears the existing task before starting the target, so
                // Back cannot return to screens opened earlier.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            23 -> {
                val intent = p1 as Intent
                intent.action = "action_clear_queue"
            }
            24 -> {
                val intent = p1 as Intent
                intent.putExtras(
                    "go_offline" to false
                )
            }
            25 -> {
                val intent = p1 as Intent
                intent.putExtras(
                    "is_current_reading" to true
                )
            }
            26 -> {
                val intent = p1 as Intent
                intent.putExtras(
                    "is_finished_reading" to true
                )
            }
            27 -> {
                val intent = p1 as Intent
                intent.putExtras(
                    "forced_artist_selection" to true
                )
            }
            28 -> {
                val intent = p1 as Intent
                intent.putExtras(
                    "go_offline" to false
                )
            }
            else -> {
                val intent = p1 as Intent
                // Any index outside 0 to 28 lands here, so the argument must then be an Intent.
                intent.putExtras("content_key" to "upgrade")
            }
        }
        return Unit
    }
}
