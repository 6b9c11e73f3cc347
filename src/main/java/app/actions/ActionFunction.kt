/*
 * Adapts one untyped argument according to actionIndex and flag. Each branch casts the argument to
 * the type it expects (Intent, ConfirmationDialog, Realm or TextView), then either configures it
 * in place or runs a Realm query. flag picks the extra value, string, query form or text style.
 * Realm branches return detached copies of their results, and every other branch returns Unit. A
 * wrong argument type for the chosen index throws ClassCastException at the cast.
 */
package app.actions

import android.content.Intent
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.helpers.buildOfflineQuery
import app.helpers.buildTrackQuery
import app.helpers.putExtras
import app.ui2.ConfirmationDialog
import com.galraro.R
import com.galraro.data.realm.model.roTrackProductHistory
import io.realm.Realm
import io.realm.Sort

class ActionFunction(val flag: Boolean, val actionIndex: Int): (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when(actionIndex){
            0 -> {
                val intent = p1 as Intent
                intent.apply {
                    putExtras("require_hhe" to flag)
                    // CLEAR_TOP with SINGLE_TOP makes Android reuse an existing instance of the
                    // target activity. Activities above it are finished, and this intent goes to
                    // onNewIntent instead of creating a new instance.
                    setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
            }
            1 -> {
                val intent = p1 as Intent
                intent.apply {
                    putExtras(
                        "refresh_profile_and_setting" to flag,
                        "show_home_tab" to true
                    )
                    setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
            }
            2 -> {
                val dialog = p1 as ConfirmationDialog
                dialog.title = dialog.context.getString(if (flag) R.string.new_announcement else R.string.muted_notification_title)
                // With flag true only the title changes, and any message already on the dialog
                // stays; with flag false both a muted title and its message are set.
                if (!flag) dialog.message = dialog.context.getString(R.string.muted_notification_message)
            }
            3 -> {
                val intent = p1 as Intent
                intent.apply {
                    putExtras(
                        "is_create_profile" to true,
                        "show_passcode_success" to flag
                    )
                }
            }
            4 -> {
                val
                realm =
                    p1 as Realm
                // copyFromRealm returns unmanaged copies, so callers can keep the list after this
                // Realm instance is closed.
                return realm.copyFromRealm(realm.buildTrackQuery(flag))
            }
            5 -> {
                val
                        realm =
                    p1 as Realm
                // With flag true, episodes and audiobook chapters are dropped and the newest
                // lastPlayedDate comes first; with flag false, only episodes are dropped and no
                // sort is applied.
                val results = if (flag) realm.where(roTrackProductHistory::class.java)
                    .equalTo("isEpisode", false)
                    .equalTo("isAudiobookChapter", false)
                    .sort("lastPlayedDate", Sort.DESCENDING)
                    .findAll()
                else realm.where(roTrackProductHistory::class.java)
                    .equalTo("isEpisode", false)
                    .findAll()
                return realm.copyFromRealm(results)
            }
            6 -> {
                val
                        realm =
                    p1 as Realm
                return realm.copyFromRealm(realm.buildOfflineQuery(flag))
            }
            7 -> {
                val
                        intent =
                        p1 as Intent
                intent.action = "action_toggle_dranera"
                intent.putExtra("action_toggle_dranera", flag)
            }
            8 -> {
                val
                        intent =
                        p1 as Intent
                intent.action = "action_pause"
                // The extra is the inverse of flag, so flag true sends action_extra_ignore_save
                // false.
                intent.putExtra("action_extra_ignore_save", !flag)
            }
            9 -> {
                val intent = p1 as Intent
                intent.putExtras(
                    "use_campaign_offering" to flag
                )
            }
            else -> {
                // Any index outside 0 to 9 reaches this branch, so the argument must then be a
                // TextView.
                val
                view =
                        p1 as TextView
                view.movementMethod = LinkMovementMethod.getInstance()
                view.setTextAppearance(if (flag) R.style.TextAppearance_Avenir_DarkText else R.style.TextAppearance_Avenir_LightText)
            }
        }
        return Unit
    }
}
