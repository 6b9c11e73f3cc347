/*
 * Maps a numeric code to one small action on the value it is given. Most codes set the action
 * string of an Intent or add an extra to it. A few log a restore result to Analytics, return a
 * podcast host's name, or fill in a retake-photo dialog. The code is fixed when the handler is
 * built, so each instance does one thing every time it is invoked.
 */
package player.actions

import android.content.Intent
import app.helpers.DialogActionListener
import app.helpers.ViewUtils
import app.player.callbacks.ActivityLaunchClickListener
import com.galraro.R
import com.galraro.data.podcast.model.PodcastHostInfo
import com.galraro.data.search.model.PodcastSearchResult
import com.galraro.data.subscription.PaymentNonFatalException
import androidx.appcompat.app.AlertDialog
import app.analytics.Analytics

/**
 * The argument is cast to the type the chosen branch expects, so passing the wrong kind of value
 * throws ClassCastException. Any code not listed, whether negative or above 28, falls to the
 * dialog branch.
 */
class PlayerActionHandler(val arity: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (arity) {
            // This is the only branch that returns something other than Unit: the host's name.
            0 -> (p1 as PodcastHostInfo).name
            1 -> Unit
            2 -> { Analytics.getInstance().log("Restore success"); Unit }
            // Both the exception's class name and its localized message go into the log line. A
            // new PaymentNonFatalException is recorded rather than the caught throwable.
            3 -> { val e = p1 as Throwable; Analytics.getInstance().log("Restore failed: " + e.javaClass.name + " " + e.localizedMessage); Analytics.getInstance().recordException(PaymentNonFatalException()); Unit }
            // The Intent branches change the passed Intent in place and return Unit.
            4 -> { (p1 as Intent).action = "action_enter_offline_mode"; Unit }
            5 -> { (p1 as Intent).action = "action_toggle_explicit"; Unit }
            6 -> { (p1 as Intent).action = "action_next"; Unit }
            7 -> { (p1 as Intent).action = "action_play"; Unit }
            8 -> { (p1 as Intent).action = "action_replay"; Unit }
            9 -> { (p1 as Intent).action = "action_pause"; Unit }
            10 -> { (p1 as Intent).action = "action_init_audiobook_progress"; Unit }
            11 -> { (p1 as Intent).action = "action_toggle_shuffle"; Unit }
            // This branch matches the else branch except for the listener codes: 0 and 2 here,
            // against 1 and 3 there.
            12 -> { (p1 as AlertDialog.Builder).setMessage(R.string.lyrics_download_retake_photo); p1.setPositiveButton(R.string.capture_lyrics_retake_photo_confirm, ActivityLaunchClickListener(p1, 0)); p1.setNegativeButton(R.string.capture_lyrics_retake_photo_cancel, DialogActionListener(2)); Unit }
            // This branch passes the pair selected_tab → 1 to ViewUtils.putExtras for the given
            // Intent.
            13 -> { ViewUtils.putExtras(p1 as Intent, Pair("selected_tab", 1)); Unit }
            14 -> { (p1 as Intent).action = "action_track_unfavourite"; Unit }
            15 -> { (p1 as Intent).action = "action_track_favourite"; Unit }
            // Codes 6, 16 and 17 all set action_next. Likewise 25 matches 22, 26 matches 24 and 27
            // matches 23.
            16 -> { (p1 as Intent).action = "action_next"; Unit }
            17 -> { (p1 as Intent).action = "action_next"; Unit }
            18 -> { (p1 as Intent).action = "action_previous"; Unit }
            19 -> { (p1 as Intent).action = "action_fast_forward"; Unit }
            20 -> { (p1 as Intent).action = "action_rewind"; Unit }
            21 -> { (p1 as Intent).action = "action_toggle_repeat"; Unit }
            22 -> { (p1 as Intent).action = "action_remove_rating"; Unit }
            23 -> { (p1 as Intent).action = "action_dislike"; Unit }
            24 -> { (p1 as Intent).action = "action_like"; Unit }
            25 -> { (p1 as Intent).action = "action_remove_rating"; Unit }
            26 -> { (p1 as Intent).action = "action_like"; Unit }
            27 -> { (p1 as Intent).action = "action_dislike"; Unit }
            28 -> { ViewUtils.putExtras(p1 as Intent, Pair("content_key", "upgrade")); Unit }
            else -> { (p1 as AlertDialog.Builder).setMessage(R.string.lyrics_download_retake_photo); p1.setPositiveButton(R.string.capture_lyrics_retake_photo_confirm, ActivityLaunchClickListener(p1, 1)); p1.setNegativeButton(R.string.capture_lyrics_retake_photo_cancel, DialogActionListener(3)); Unit }
        }
    }
}
