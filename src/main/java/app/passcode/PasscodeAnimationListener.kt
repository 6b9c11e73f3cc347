/*
 * Builds the set-passcode screen's view binding and runs the animation callbacks that switch that
 * screen between its two stages, using one mode number fixed at construction. Mode 0 inflates the
 * layout, looks up each required child view and returns an ActivitySetPasscodeBinding, or throws
 * with the name of the first view it cannot find. Every other mode is a callback handed to
 * ViewUtils.fadeIn or fadeOut. It reconfigures the toolbar, title, confirm button and input on the
 * activity's binding. Some of these callbacks create a new instance with the next mode, so 2
 * chains to 3 and 5 chains to 6.
 */
package app.passcode

import com.galraro.R
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.appbar.AppBarLayout
import com.galraro.presentation.passcode.view.SetPasscodeActivity

import app.binding.ActivitySetPasscodeBinding
import app.helpers.ViewUtils

class PasscodeAnimationListener(
    private val activity: SetPasscodeActivity,
    operationMode: Int
) : () -> Any {
    /**
     * Set once in the constructor and never changed, so each instance runs exactly one branch of
     * invoke; every follow-up step gets its own new instance.
     */
    private val mode: Int

    init {
        this.mode = operationMode
    }

    /**
     * Returns the new ActivitySetPasscodeBinding for mode 0 and Unit for all other modes, so a
     * caller using mode 0 must cast the Any result.
     */
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // Inflates the screen layout; throws if a required view is missing
                val view = activity.layoutInflater.inflate(2131558490, null, false)
                // id is reassigned before each lookup, so when a lookup returns null and
                // break@missingId leaves the do-while(false) block, id still holds the failing ID;
                // a missing Button, for example, leaves id at 2131362096.
                var id = 2131361927
                missingId@ do {
                    val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, id) ?: break@missingId
                    id = 2131362096
                    val button = ViewBindings.findChildViewById<Button>(view, id) ?: break@missingId
                    id = 2131362212
                    val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break@missingId
                    id = 2131362352
                    val editText = ViewBindings.findChildViewById<EditText>(view, id) ?: break@missingId
                    id = 2131362502
                    val frameLayout1 = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: break@missingId
                    id = 2131362503
                    val frameLayout2 = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: break@missingId
                    id = 2131362504
                    val frameLayout3 = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: break@missingId
                    id = 2131362505
                    val frameLayout4 = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: break@missingId
                    id = 2131362506
                    val frameLayout5 = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: break@missingId
                    id = 2131362715
                    val imageView1 = ViewBindings.findChildViewById<ImageView>(view, id) ?: break@missingId
                    id = 2131362716
                    val imageView2 = ViewBindings.findChildViewById<ImageView>(view, id) ?: break@missingId
                    id = 2131362717
                    val imageView3 = ViewBindings.findChildViewById<ImageView>(view, id) ?: break@missingId
                    id = 2131362718
                    val imageView4 = ViewBindings.findChildViewById<ImageView>(view, id) ?: break@missingId
                    id = 2131363956
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: break@missingId
                    id = 2131364033
                    val textView1 = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missingId
                    id = 2131364158
                    val textView2 = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missingId
                    id = 2131364159
                    val textView3 = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missingId
                    id = 2131364160
                    val textView4 = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missingId
                    id = 2131364161
                    val textView5 = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missingId
                    // Reached only when all nineteen lookups succeed; the root is cast to
                    // CoordinatorLayout, so a layout with a different root type fails here with a
                    // ClassCastException instead of the NullPointerException below.
                    return ActivitySetPasscodeBinding(
                        view as CoordinatorLayout,
                        appBarLayout,
                        button,
                        constraintLayout,
                        editText,
                        frameLayout1,
                        frameLayout2,
                        frameLayout3,
                        frameLayout4,
                        frameLayout5,
                        imageView1,
                        imageView2,
                        imageView3,
                        imageView4,
                        toolbar,
                        textView1,
                        textView2,
                        textView3,
                        textView4,
                        textView5
                    )
                } while (false)
                // Runs only after a break, because a full pass returns from inside the block; the
                // failed ID is turned into its resource name for the message.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            1 -> {
                // Set stage: up navigation is turned off, the set title is applied and the confirm
                // menu item is shown, then the app bar fades in with no follow-up callback; the ?.
                // calls skip a step when there is no action bar or menu item.
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                activity.supportActionBar?.setTitle(R.string.passcode_toolbar_title_set)
                activity.confirmMenuItem?.isVisible = true
                ViewUtils.fadeIn(activity.binding.appBarLayout, 300L, 0.0f, null)
            }
            2 -> {
                // Resets the content for a fresh entry: the button is dimmed to 0.5 alpha and made
                // unclickable, and the input is cleared so no earlier digits remain; the container
                // fade-in then chains to a mode 3 instance that shows the keyboard.
                activity.binding.tvTitle.setText(2131952992)
                activity.binding.confirmButton.setText(R.string.passcode_button_confirm)
                activity.binding.confirmButton.alpha = 0.5f
                activity.binding.confirmButton.isClickable = false
                activity.binding.passcodeInput.getText().clear()
                ViewUtils.fadeIn(
                    activity.binding.passcodeContainer,
                    300L,
                    0.0f,
                    PasscodeAnimationListener(activity, 3)
                )
            }
            3 -> {
                ViewUtils.showKeyboard(activity.binding.passcodeInput)
            }
            4 -> {
                // Counterpart of mode 1 for the confirm stage, with up navigation enabled and the
                // confirm menu item hidden; PasscodeInputCoroutine passes this as the app bar's
                // fadeOut callback after the first entry.
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                activity.supportActionBar?.setTitle(R.string.passcode_toolbar_title_confirm)
                activity.confirmMenuItem?.isVisible = false
                ViewUtils.fadeIn(activity.binding.appBarLayout, 300L, 0.0f, null)
            }
            5 -> {
                // Same reset as mode 2 with a different title and button text; it chains to mode
                // 6, which has no branch of its own and lands in the else branch below.
                activity.binding.tvTitle.setText(2131951901)
                activity.binding.confirmButton.setText(R.string.passcode_button_next)
                activity.binding.confirmButton.alpha = 0.5f
                activity.binding.confirmButton.isClickable = false
                activity.binding.passcodeInput.getText().clear()
                ViewUtils.fadeIn(
                    activity.binding.passcodeContainer,
                    300L,
                    0.0f,
                    PasscodeAnimationListener(activity, 6)
                )
            }
            else -> {
                // Covers mode 6 and any other unmatched value the same way as mode 3.
                ViewUtils.showKeyboard(activity.binding.passcodeInput)
            }
        }
        return Unit
    }
}
