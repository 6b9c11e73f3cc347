/*
 * Applies one fixed action to its input, chosen by the variant number set at construction. Most
 * variants cast the input to an Intent and set an action string, extras or launch flags. Others
 * configure an AlertDialog.Builder with a title and buttons wired to listeners, or they transform
 * a String, a list or an ElasticRight. Configuration variants return Unit, and transforms return
 * the computed value. The input must have the type the variant casts to, or a ClassCastException
 * is thrown.
 */
package app.player.callbacks

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.helpers.DialogActionListener
import app.helpers.ViewUtils
import com.galraro.data.search.model.response.ElasticRight
import com.galraro.data.search.model.response.ElasticSearchResult

class IntentInitializer(
    private val variant: Int
) : (Any?) -> Any? {
    override operator fun invoke(input: Any?): Any? {
        // Any variant not listed, such as 26, falls to the else branch, which adds the tab extra.
        val result = when (variant) {
            0 -> {
                // Variants 0, 11 and 25 and the else branch all put the same extra.
                ViewUtils.putExtras(input as Intent, "selected_tab" to 1)
                Unit
            }
            1 -> { (input as Intent).setAction("action_play"); Unit }
            2 -> { (input as Intent).setAction("action_next"); Unit }
            3 -> { (input as Intent).setAction("action_previous"); Unit }
            4 -> { (input as Intent).setAction("action_toggle_repeat"); Unit }
            5 -> { (input as Intent).setAction("action_rewind"); Unit }
            6 -> { (input as Intent).setAction("action_fast_forward"); Unit }
            7 -> { (input as Intent).setAction("action_adjust_sleep_timer"); Unit }
            8 -> { (input as Intent).setAction("action_adjust_volume_limit"); Unit }
            9 -> {
                val builder = input as AlertDialog.Builder
                // Titles and button labels are given as resource ids. The positive listener
                // receives the builder itself.
                builder.setTitle(2131952738)
                builder.setPositiveButton(2131952740, LibraryPresenter(builder, 2))
                builder.setNegativeButton(2131952739, DialogActionListener(4))
                Unit
            }
            10 -> {
                val builder = input as AlertDialog.Builder
                // The dialog cannot be cancelled by back press or outside touch, and only a
                // positive button is added.
                builder.setCancelable(false)
                builder.setTitle(2131952756)
                builder.setPositiveButton(2131951972, LibraryPresenter(builder, 3))
                Unit
            }
            11 -> {
                ViewUtils.putExtras(input as Intent, "selected_tab" to 1)
                Unit
            }
            12 -> {
                val intent = input as Intent
                ViewUtils.putExtras(intent, "skip_to_log_in" to true)
                // NEW_TASK with CLEAR_TASK clears the existing task so that the launched activity
                // becomes its new root.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                Unit
            }
            13 -> { (input as Intent).setAction("action_pause"); Unit }
            14 -> "#@GR#System_" + (input as String)
            // The non-null assertion throws a NullPointerException when country is null. Variant
            // 16 behaves the same way.
            15 -> (input as ElasticRight).country!!
            16 -> (input as ElasticRight).country!!
            17 -> { (input as Intent).setAction("action_track_invalidate_favourite"); Unit }
            18 -> { (input as Intent).setAction("action_track_invalidate_favourite"); Unit }
            // The input is returned unchanged, with only a cast applied.
            19 -> input as String?
            20 -> (input as List<String?>).joinToString(":", transform = null)
            // Trailing empty parts are dropped before counting
            21 -> (input as String).split(",").dropLastWhile { it.isEmpty() }.size == 2
            22 -> {
                val intent = input as Intent
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance that is already in the
                // stack and delivers the intent to it rather than creating a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                ViewUtils.putExtras(intent, "return_home" to true, "return_family_profile_home" to true)
                Unit
            }
            23 -> {
                ViewUtils.putExtras(input as Intent, "content_key" to "upgrade")
                Unit
            }
            24 -> {
                val builder = input as AlertDialog.Builder
                builder.setTitle(2131952738)
                builder.setPositiveButton(2131952740, LibraryPresenter(builder, 4))
                builder.setNegativeButton(2131952739, DialogActionListener(5))
                Unit
            }
            25 -> {
                ViewUtils.putExtras(input as Intent, "selected_tab" to 1)
                Unit
            }
            // This is identical to variant 22.
            27 -> {
                val intent = input as Intent
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                ViewUtils.putExtras(intent, "return_home" to true, "return_family_profile_home" to true)
                Unit
            }
            // This matches variants 9 and 24, except for the listener variant numbers passed to
            // each button.
            28 -> {
                val builder = input as AlertDialog.Builder
                builder.setTitle(2131952738)
                builder.setPositiveButton(2131952740, LibraryPresenter(builder, 5))
                builder.setNegativeButton(2131952739, DialogActionListener(6))
                Unit
            }
            else -> {
                ViewUtils.putExtras(input as Intent, "selected_tab" to 1)
                Unit
            }
        }
        return result
    }
}
