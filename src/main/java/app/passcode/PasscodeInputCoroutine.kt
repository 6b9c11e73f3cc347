/*
 * Handles taps on the set-passcode screen, with the behaviour picked by a mode fixed at
 * construction. Mode 0 only gives the keyboard back to the input. Any other mode treats the tap as
 * a submission and masks the entered digits. On the first submission it keeps the entry and
 * animates the screen into the confirm stage. On the second it compares the two entries, then
 * either saves a hash and finishes the activity or asks for the entry again.
 */
package app.passcode

import android.app.Activity
import android.content.Intent
import android.view.View
import java.security.MessageDigest

import com.galraro.data.fenririx.FenriRixService
import com.galraro.presentation.passcode.view.SetPasscodeActivity

import app.helpers.ViewUtils

import kotlinx.coroutines.CoroutineScope

import navigation.Navigator

class PasscodeInputCoroutine(
    private val activity: SetPasscodeActivity,
    operationMode: Int
) : suspend (CoroutineScope, View?) -> Unit {
    private val mode: Int

    init {
        this.mode = operationMode
    }

    /**
     * Neither branch reads scope or clicked.
     */
    override suspend fun invoke(scope: CoroutineScope, clicked: View?) {
        when (mode) {
            0 -> {
                // Focus is cleared first so that showKeyboard starts from an unfocused input.
                activity.binding.passcodeInput.clearFocus()
                ViewUtils.showKeyboard(activity.binding.passcodeInput)
            }
            else -> {
                // Stops activity.timer2, then masks the entry by hiding every digit TextView and
                // showing every asterisk view.
                activity.timer2.cancel()
                for (view in activity.tvPasscodeDigits) {
                    ViewUtils.hide(view)
                }
                for (view in activity.passcodeAsterisks) {
                    ViewUtils.show(view, null)
                }

                val presenter = activity.presenter
                val passcode = ViewUtils.textOf(activity.binding.passcodeInput)
                // activity.passcodeSet and presenter.passcode carry the stage from one call to the
                // next, so a first submission must come before any confirm.
                if (activity.passcodeSet) {
                    // Second entry: must match the first one before the hash is stored
                    if (passcode == presenter.passcode) {
                        val useCase = presenter.facade
                        // Read before putEncrypted below; checking after the write would always
                        // find the key and report an update.
                        val isPasscodeUpdate = (useCase.repository as FenriRixService).preferences
                            .contains("parental_control_passcode_hash")
                        val service = useCase.repository as FenriRixService
                        // The UTF-8 bytes of the passcode are hashed with MD5, and the digest
                        // bytes are decoded as UTF-8 text before being stored under the same key
                        // checked above.
                        val digest = MessageDigest.getInstance("MD5")
                        val hash = String(digest.digest(passcode.toByteArray(Charsets.UTF_8)), Charsets.UTF_8)
                        service.preferences.putEncrypted("parental_control_passcode_hash", hash)
                        // The !! throws a NullPointerException if the presenter holds no activity.
                        val view: Activity = presenter.activity!!
                        val intent = Intent()
                        ViewUtils.putExtras(
                            intent,
                            Pair(
                                "is_passcode_update",
                                isPasscodeUpdate
                            )
                        )
                        // The result intent carries is_passcode_update, which is true only when a
                        // hash was already stored before this save.
                        view.setResult(Activity.RESULT_OK, intent)
                        Navigator.finish(view)
                    } else {
                        val view = presenter.activity!!
                        // On a mismatch, passcodeSet stays true and presenter.passcode keeps the
                        // first entry, so the next submission is compared against the same value
                        // again.
                        ViewUtils.showToast(2131952713, view, 0)
                        view.binding.passcodeInput.getText().clear()
                    }
                } else {
                    // First entry: remember it and switch the screen to confirmation
                    presenter.passcode = passcode
                    val view = presenter.activity!!
                    // Sets the flag that sends the next submission into the confirm branch above.
                    view.passcodeSet = true
                    // Both fades start together; their callbacks, modes 4 and 5, rebuild the app
                    // bar and the content for the confirm stage, and mode 5 goes on to show the
                    // keyboard.
                    ViewUtils.fadeOut(
                        view.binding.appBarLayout,
                        300L,
                        PasscodeAnimationListener(
                            view,
                            4
                        )
                    )
                    ViewUtils.fadeOut(
                        view.binding.passcodeContainer,
                        300L,
                        PasscodeAnimationListener(
                            view,
                            5
                        )
                    )
                }
            }
        }
    }
}
