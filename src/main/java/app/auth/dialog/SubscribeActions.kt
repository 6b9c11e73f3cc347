/*
 * Gathers dialog builders and Intent decorators for the subscription screens into one function
 * type, with kind choosing the behaviour. Dialog kinds set a title and a positive button on the
 * given builder. Intent kinds add extras, set clear-top plus single-top flags, or both, to the
 * intent they are given. Kind 2 transforms a string and is the only kind that can return something
 * other than Unit.
 */
package app.auth.dialog

import android.content.Intent
import app.helpers.DialogActionListener
import app.helpers.ViewUtils
import androidx.appcompat.app.AlertDialog

// Alert and intent callbacks of the subscription screens, selected by kind
class SubscribeActions(val kind: Int) : (Any?) -> Any? {
    /**
     * p0 is an Intent for kinds 1 and 3 to 11, a String for kind 2, and an AlertDialog.Builder for 0 and
     * any other kind.
     */
    override fun invoke(p0: Any?): Any? {
        // Each cast assumes the argument type that matches kind, so a mismatched argument throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val builder = p0 as AlertDialog.Builder
                builder.setTitle(2131953211)
                builder.setPositiveButton(2131951972, DialogActionListener(16))
            }
            1 -> {
                ViewUtils.putExtras(p0 as Intent, Pair("sub_process_state", "ERROR"))
            }
            2 -> {
                // Returns null for null input. CRLF pairs become HTML breaks, so "a\r\nb" gives
                // "a<br/>b", while a lone \n is left as is.
                return (p0 as String?)?.replace("\r\n", "<br/>", false)
            }
            3 -> {
                val intent = p0 as Intent
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity and
                // removes the activities above it, instead of stacking a new copy.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.putExtras(intent, Pair("show_home_tab", true))
            }
            4 -> {
                ViewUtils.putExtras(p0 as Intent, Pair("use_campaign_offering", true))
            }
            5 -> {
                // Kinds 5 and 10 write this same key, with true and false respectively.
                ViewUtils.putExtras(p0 as Intent, Pair("is_in_start_process", true))
            }
            6 -> {
                val intent = p0 as Intent
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.putExtras(intent, Pair("show_home_tab", true))
            }
            // Kinds 7 and 8 only set the flags and add no extras. Kinds 3, 6 and 9 set the same
            // flags and add show_home_tab.
            7 -> {
                val intent = p0 as Intent
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            8 -> {
                val intent = p0 as Intent
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            9 -> {
                val intent = p0 as Intent
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.putExtras(intent, Pair("show_home_tab", true))
            }
            10 -> {
                ViewUtils.putExtras(p0 as Intent, Pair("is_in_start_process", false))
            }
            11 -> {
                val intent = p0 as Intent
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                // Both return extras are put in a single call on the same intent.
                ViewUtils.putExtras(
                    intent,
                    Pair("return_home", true),
                    Pair("return_family_profile_home", true),
                )
            }
            else -> {
                // Any kind below 0 or above 11 lands here. Unlike kind 0, the positive button gets
                // no listener, so pressing it only dismisses the dialog.
                val builder = p0 as AlertDialog.Builder
                builder.setTitle(2131952359)
                builder.setPositiveButton(2131951972, null)
            }
        }
        return Unit
    }
}
