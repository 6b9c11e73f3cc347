/*
 * Maps an integer id, fixed when the object is built, to one small callback over an untyped input,
 * so each instance always runs the same branch. Most ids expect an Intent and set flags, an action
 * or extras on it. Ids 13 and 25 configure an AlertDialog.Builder, and ids 4, 8, 14, 15, 16 and 28
 * compute a value from a Pair, String, OptionType or View. A cast throws when the input is null or
 * of another type.
 */
package app.presentation.intents

import android.content.Intent
import android.view.View
import app.playlist.picker.BottomSheetProductPresenter
import androidx.appcompat.app.AlertDialog
import app.helpers.DialogActionListener
import app.helpers.putExtras
import app.player.callbacks.ActivityLaunchClickListener
import app.model.OptionType

// Small callbacks shared by several screens; configTypeId picks which one runs.
class IntentConfigurator(val configTypeId: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (configTypeId) {
            0 -> {
                (input as Intent).apply {
                    // Ids 0, 1, 2, 24 and the else branch set these flags: if the target activity
                    // is already in the task, the activities above it are removed and the existing
                    // instance receives the intent instead of a new one being created.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtras(
                        "show_my_music_tab" to true,
                        "from_bottom_navigation" to true,
                        "show_my_music_tab" to true,
                        "from_bottom_navigation" to true
                    )
                }
            }
            1 -> {
                (input as Intent).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtras("show_connect_tab" to true, "from_bottom_navigation" to true)
                }
            }
            2 -> {
                (input as Intent).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            }
            // Ids 3, 5, 10, 21, 22 and 23 all tag the intent with the same content_key value.
            3 -> {
                (input as Intent).putExtras("content_key" to "upgrade")
            }
            4 -> {
                // Only the first element of the pair is used; a first element that is null or not
                // a String makes the cast throw.
                val (first, _) = input as Pair<*, *>
                return first as String
            }
            5 -> {
                (input as Intent).putExtras("content_key" to "upgrade")
            }
            6 -> {
                (input as Intent).apply {
                    // Ids 6, 7, 9, 11, 12 and 27 only set the action string and leave flags and
                    // extras untouched.
                    action = "action_pause"
                }
            }
            7 -> {
                (input as Intent).apply {
                    action = "action_play"
                }
            }
            8 -> {
                // Strips leading and trailing whitespace, so "  jazz " gives "jazz".
                return (input as String).trim()
            }
            9 -> {
                (input as Intent).apply {
                    action = "action_toggle_shuffle"
                }
            }
            10 -> {
                (input as Intent).putExtras("content_key" to "upgrade")
            }
            11 -> {
                (input as Intent).apply {
                    action = "action_toggle_repeat"
                }
            }
            12 -> {
                (input as Intent).apply {
                    action = "action_clear_queue"
                }
            }
            13 -> {
                (input as AlertDialog.Builder).apply {
                    setTitle(2131952738)
                    // Inside apply, this is the builder itself, so the listener gets the builder
                    // being configured; ids 13 and 25 differ only in the listener ids they pass.
                    setPositiveButton(2131952740, ActivityLaunchClickListener(this, 8))
                    setNegativeButton(2131952739, DialogActionListener(13))
                }
            }
            14 -> {
                // Returns true when the option is not one of the queue options, so it works as a
                // visibility filter.
                return !BottomSheetProductPresenter.QUEUE_OPTIONS.contains(input as OptionType)
            }
            15 -> {
                // Same filter as id 14, checked against the download options instead.
                return !BottomSheetProductPresenter.DOWNLOAD_OPTIONS.contains(input as OptionType)
            }
            16 -> {
                // Keeps every option except REMOVE_FROM_HISTORY.
                return (input as OptionType) != OptionType.REMOVE_FROM_HISTORY
            }
            17 -> {
                (input as Intent).apply {
                    // Ids 17, 18 and 19 set the clear-queue action together with a false boolean
                    // extra under the same key.
                    action = "action_clear_queue"
                    putExtra("action_clear_queue", false)
                }
            }
            18 -> {
                (input as Intent).apply {
                    action = "action_clear_queue"
                    putExtra("action_clear_queue", false)
                }
            }
            19 -> {
                (input as Intent).apply {
                    action = "action_clear_queue"
                    putExtra("action_clear_queue", false)
                }
            }
            20 -> {
                (input as Intent).putExtras("selected_tab" to 1)
            }
            21 -> {
                (input as Intent).putExtras("content_key" to "upgrade")
            }
            22 -> {
                (input as Intent).putExtras("content_key" to "upgrade")
            }
            23 -> {
                (input as Intent).putExtras("content_key" to "upgrade")
            }
            24 -> {
                (input as Intent).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtras("return_home" to true, "return_family_profile_home" to true)
                }
            }
            25 -> {
                (input as AlertDialog.Builder).apply {
                    setTitle(2131952738)
                    setPositiveButton(2131952740, ActivityLaunchClickListener(this, 9))
                    setNegativeButton(2131952739, DialogActionListener(15))
                }
            }
            26 -> {
                (input as Intent).putExtras("selected_tab" to 1)
            }
            27 -> {
                (input as Intent).apply {
                    action = "action_remove_rating"
                }
            }
            28 -> {
                // Reads the view's focusable state without changing it.
                return (input as View).isFocusable
            }
            else -> {
                (input as Intent).apply {
                    // Any id not matched above, including negative ids and ids above 28, lands
                    // here.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtras("show_home_tab" to true)
                }
            }
        }
        // Reached only by branches without their own return, so callers of those ids get Unit, not
        // the modified input.
        return Unit
    }
}
