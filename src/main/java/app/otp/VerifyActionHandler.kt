/*
 * Handles two actions for the verification screen, chosen by kind. Kind 0 turns a back press into
 * either cancelling a running request or leaving the screen. Any other kind marks a result Intent
 * with a service-not-available state.
 */
package app.otp

import android.content.Intent
import app.helpers.clearOnClick
import app.helpers.clearOnLongClick
import app.helpers.putExtras
import com.galraro.R
import com.galraro.presentation.otp.view.MobileVerifyActivity
import navigation.Navigator

class VerifyActionHandler(private val activity: MobileVerifyActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // back press: cancel a running request, otherwise leave the screen
            0 -> {
                // While loading, a back press undoes the loading state. It re-enables input,
                // removes the verify and error-text handlers, drops pendingRequest so
                // OtpRequestCoroutine can send again, and disposes the subscription. The screen
                // finishes only when nothing is loading.
                if (activity.loading) {
                    activity.loading = false
                    activity.binding.msisdnInput.isEnabled = true

                    clearOnClick(activity.binding.btnVerify, null)
                    clearOnLongClick(activity.binding.tvError, null)

                    activity.presenter.pendingRequest = null
                    activity.presenter.disposable?.let {
                        it.dispose()
                    }

                } else {
                    Navigator.finish(activity)
                }
            }
            else -> {
                // The argument must be an Intent; any other value throws ClassCastException.
                val intent = p1 as Intent
                intent.putExtras(
                    "sub_process_state" to "SERVICE_NOT_AVAILABLE"
                )

                // The description is added only when the config supports sub-processes and the
                // dial code is exactly "675".
                if (activity.config.supportsSubProcess && activity.getDialCode() == "675") {
                    val description = activity.getString(R.string.tigo_subs_not_available_message)
                    intent.putExtras("sub_process_description" to description)
                }
            }
        }
    }
}
