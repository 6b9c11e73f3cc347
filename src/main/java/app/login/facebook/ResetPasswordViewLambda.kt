package app.login.facebook

import app.ui2.ConfirmationDialog
import com.galraro.R
import com.galraro.presentation.tplogin.view.ResetPasswordActivity

/**
 * Fills the confirmation shown once the reset link has been sent (kind 1): closing it leaves the
 * reset screen.
 */
class ResetPasswordViewLambda(private val activity: ResetPasswordActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val dialog = p1 as ConfirmationDialog
        dialog.title = activity.getString(R.string.reset_password_sent_title)
        dialog.onDismiss = { activity.finish() }
    }
}
