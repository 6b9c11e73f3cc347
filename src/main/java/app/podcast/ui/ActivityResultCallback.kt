/*
 * Adjusts a caller-supplied object in place according to the numeric type code. Most codes set
 * flags, an action or extras on an Intent. One makes a TextView's links clickable, and two fill in
 * an AlertDialog.Builder with the download_needs_wifi message and two buttons. As a (Any?) -> Any
 * function object it can be handed to any code that expects that signature. Because invoke returns
 * Unit in every branch, the caller reads the result from the object it passed in.
 */
package app.podcast.ui

import com.galraro.R
import app.player.callbacks.ActivityLaunchClickListener as BuilderClickListener
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.galraro.data.product.model.Product
import app.helpers.DialogActionListener as DialogClickListener
import app.helpers.putExtras

// type selects which intent, view or dialog setup is applied
class ActivityResultCallback(val type: Int): (Any?) -> Any {

    /**
     * The value must match the type: TextView for 10, Product for 14, androidx.appcompat.app.AlertDialog.Builder for 17 and 26, and
     * Intent for all others. A mismatch throws ClassCastException. Changes only persist because
     * the passed object is mutated.
     */
    override fun invoke(value: Any?): Any {
        when (type) {
            0 -> (value as Intent).apply {
                // With CLEAR_TOP and SINGLE_TOP, if the target activity is already in the task,
                // the activities above it are finished and the existing instance receives the
                // intent through onNewIntent instead of being recreated.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                // This flags-plus-return-extras combination repeats unchanged in types 12, 16, 19,
                // 20, 22 to 25 and 28, so a change to the return-home behaviour has to be made in
                // every one of those branches.
                putExtras("return_home" to true, "return_family_profile_home" to true)
            }
            1 -> (value as Intent).apply {
                // Types 1 and 7 both set action_play, and types 5 and 9 both set action_next, so
                // each pair produces identical intents.
                action = "action_play"
            }
            2 -> (value as Intent).apply {
                // NEW_TASK with CLEAR_TASK clears the existing task before the activity starts, so
                // it becomes the root and Back does not return to earlier screens.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            3 -> (value as Intent).apply {
                putExtras("go_offline" to true)
            }
            4 -> (value as Intent).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                // Tab 2 is selected here together with the clear-top flags, while types 18 and 27
                // select tab 1 and leave the flags alone.
                putExtras(
                    "selected_tab" to 2,
                )
            }
            5 -> (value as Intent).apply {
                action = "action_next"
            }
            6 -> (value as Intent).apply {
                action = "action_previous"
            }
            7 -> (value as Intent).apply {
                action = "action_play"
            }
            8 -> (value as Intent).apply {
                action = "action_pause"
            }
            9 -> (value as Intent).apply {
                action = "action_next"
            }
            10 -> (value as TextView).apply {
                // Without LinkMovementMethod, link spans in the text are drawn but tapping them
                // does nothing.
                movementMethod = LinkMovementMethod.getInstance()
            }
            11 -> (value as Intent).apply {
                // Uses the platform putExtra directly instead of the pair-based helper used in the
                // other branches, and stores a plain boolean.
                putExtra("existing_alarm", false)
            }
            12 -> (value as Intent).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtras(
                    "return_home" to true,
                    "return_family_profile_home" to true
                )
            }
            13 -> (value as Intent).apply {
                // Types 13, 15 and 21 all write the same content_key value and set no flags.
                putExtras(
                    "content_key" to "upgrade"
                )
            }
            14 -> {
                value as Product
            }
            15 -> {
                (value as Intent).apply {
                    putExtras(
                        "content_key" to "upgrade"
                    )
                }
            }
            16 -> (value as Intent).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtras(
                    "return_home" to true,
                    "return_family_profile_home" to true
                )
            }
            17 -> {
                (value as androidx.appcompat.app.AlertDialog.Builder).apply {
                    setMessage(R.string.download_needs_wifi)
                    // Types 17 and 26 build the same dialog and differ only in the numbers given
                    // to the listeners: 6 and 7 here, 7 and 9 in type 26. The builder itself is
                    // passed to the positive-button listener.
                    setPositiveButton(R.string.button_settings, BuilderClickListener(this, 6))
                    setNegativeButton(R.string.button_not_now, DialogClickListener(7))
                }
            }
            18 -> (value as Intent).apply {
                putExtras(
                    "selected_tab" to 1,
                )
            }
            19 -> {
                (value as Intent).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtras(
                        "return_home" to true,
                        "return_family_profile_home" to true
                    )
                }
            }
            20 -> (value as Intent).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtras(
                    "return_home" to true,
                    "return_family_profile_home" to true
                )
            }
            21 -> (value as Intent).apply {
                putExtras(
                    "content_key" to "upgrade"
                )
            }
            22 -> (value as Intent).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtras(
                    "return_home" to true,
                    "return_family_profile_home" to true
                )
            }
            23 -> (value as Intent).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtras(
                    "return_home" to true,
                    "return_family_profile_home" to true
                )
            }
            24 -> (value as Intent).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtras(
                    "return_home" to true,
                    "return_family_profile_home" to true
                )
            }
            25 -> (value as Intent).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtras(
                    "return_home" to true,
                    "return_family_profile_home" to true
                )
            }
            26 -> {
                (value as androidx.appcompat.app.AlertDialog.Builder).apply {
                    setMessage(R.string.download_needs_wifi)
                    setPositiveButton(R.string.button_settings, BuilderClickListener(this, 7))
                    setNegativeButton(R.string.button_not_now, DialogClickListener(9))
                }
            }
            27 -> (value as Intent).apply {
                putExtras(
                    "selected_tab" to 1,
                )
            }
            28 -> (value as Intent).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtras(
                    "return_home" to true,
                    "return_family_profile_home" to true
                )
            }
            else -> (value as Intent).apply {
                // Every type not matched above falls through to here, including negative codes and
                // anything over 28. It clears to the existing instance and adds the show_home_tab
                // and from_bottom_navigation extras.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtras(
                    "show_home_tab" to true,
                    "from_bottom_navigation" to true,
                    "show_home_tab" to true,
                    "from_bottom_navigation" to true
                )
            }
        }
        return Unit
    }

}
