/*
 * Handles the result of a pending login: it clears the presenter's pending source, then either
 * moves on to the landing screen or restores the login buttons and shows a toast. The presenter's
 * router and view must be set before this is called.
 */
package app.login

import app.helpers.ViewUtils
import app.intent.IntentInitializer
import app.lifecycle.BaseActivity
import com.galraro.R
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.tplogin.view.RichLoginSelectionActivity

// kind 0 handles a successful login, any other kind handles the error
class LoginResultHandler(
    val presenter: RichLoginPresenter,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val p = presenter
                p.pendingSource = null
                val view: RichLoginSelectionActivity = p.router
                ViewUtils.startActivity(view, LandingActivity::class, false, IntentInitializer(24))
                // The login screen is finished only when no landing screen is already on the
                // stack.
                if (!BaseActivity.isLandingOnStack()) {
                    ViewUtils.finishActivity(view)
                }
            }
            else -> {
                val err: Throwable = value as Throwable
                val p = presenter
                p.pendingSource = null
                val view = p.view
                view.hideProgress()
                view.enableLoginButtons()
                ViewUtils.showToast(R.string.msg_unknown_error, view, 0)
            }
        }
        return Unit
    }
}
