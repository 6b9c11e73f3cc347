/*
 * Casts the owner to the screen chosen by kind and reacts to a boolean focus or checked flag.
 * Kinds 0, 2, 3, 4 and 5 open the soft keyboard on that screen's input when the flag is true and
 * do nothing when it is false. Kind 1 copies the flag into the selected state of three landing
 * views, and kind 6 enables or disables a toggle button. Every other kind stores the inverse of
 * the flag as the subscription presenter's hidden state.
 */
package app.login.facebook

import android.view.View
import app.landing.PageSmallViewHolder as LandingActivity
import app.passcode.PasscodeDialog
import com.galraro.presentation.otp.view.MobileOtpActivity
import com.galraro.presentation.otp.view.MobileVerifyActivity
import com.galraro.presentation.passcode.view.SetPasscodeActivity
import com.galraro.presentation.search.view.AdvancedSongSearchActivity
import com.galraro.presentation.subscription.view.SubscribeActivity
import com.galraro.presentation.tplogin.view.EmailOtpActivity
import kotlinx.coroutines.CoroutineScope

// Shared focus / checked-change handler; kind selects the owning screen.
class FocusInputCoroutine(private val owner: Any, private val kind: Int) : suspend (CoroutineScope, View?, Boolean) -> Unit {

    /** The form the screens build it in: the owner, the suspend lambda's empty continuation slot, the kind. */
    constructor(owner: Any, continuation: kotlin.coroutines.Continuation<*>?, kind: Int) : this(owner, kind)

    /**
     * A wrong owner for the given kind fails with ClassCastException at the cast, so kind and
     * owner must be passed as a matching pair.
     */
    override suspend fun invoke(scope: CoroutineScope, view: View?, enabled: Boolean) {
        when (kind) {
            0 -> {
                // Keyboard kinds react only to gaining focus, and losing focus leaves the keyboard
                // as it is.
                if (enabled) {
                    val activity = owner as EmailOtpActivity
                    val manager = app.helpers.SystemServices.inputMethodManager(activity)
                    manager.showSoftInput(activity.binding.etOtpView, 0)
                }
            }
            1 -> {
                val landing = owner as LandingActivity
                // All three views follow the same flag, so they always share one selected state.
                landing.binding.inputContainer.isSelected = enabled
                landing.binding.inputIcon.isSelected = enabled
                landing.binding.inputUnderline.isSelected = enabled
            }
            2 -> {
                if (enabled) {
                    val activity = owner as MobileOtpActivity
                    val manager = app.helpers.SystemServices.inputMethodManager(activity)
                    manager.showSoftInput(activity.binding.otcInput, 0)
                }
            }
            3 -> {
                if (enabled) {
                    val activity = owner as MobileVerifyActivity
                    val manager = app.helpers.SystemServices.inputMethodManager(activity)
                    manager.showSoftInput(activity.binding.msisdnInput, 0)
                }
            }
            4 -> {
                if (enabled) {
                    val dialog = owner as PasscodeDialog
                    // The dialog uses its own context for the input method lookup, not an
                    // activity.
                    val context = dialog.context
                    app.helpers.SystemServices.inputMethodManager(context).showSoftInput(dialog.passcodeBinding.etPasscode, 0)
                }
            }
            5 -> {
                if (enabled) {
                    val activity = owner as SetPasscodeActivity
                    val manager = app.helpers.SystemServices.inputMethodManager(activity)
                    manager.showSoftInput(activity.binding.passcodeInput, 0)
                }
            }
            6 -> {
                val activity = owner as AdvancedSongSearchActivity
                if (enabled) {
                    // While on, the toggle is dimmed to half opacity and made unclickable, and the
                    // release label gets a fixed string. Turning it off restores opacity and
                    // clickability but leaves the label as it is.
                    activity.binding.toggleButton.alpha = 0.5f
                    activity.binding.toggleButton.isClickable = false
                    val tvReleaseDecade = activity.binding.tvAlbumRelease
                    tvReleaseDecade.setText(2131952901)
                }
                else {
                    activity.binding.toggleButton.alpha = 1f
                    activity.binding.toggleButton.isClickable = true
                }
            }
            else -> {
                (owner as SubscribeActivity).presenter.isHidden = !enabled
            }
        }
    }
}
