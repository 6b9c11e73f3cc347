package app.login.facebook

import com.galraro.presentation.tplogin.view.ResetPasswordActivity

/** Dismissing the sheet that says the reset link was sent (kind 1) leaves the reset screen. */
class ResetPasswordSheetAction(private val activity: ResetPasswordActivity, private val kind: Int) : () -> Unit {
    override fun invoke() = activity.finish()
}
