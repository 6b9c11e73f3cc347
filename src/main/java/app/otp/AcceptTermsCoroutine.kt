/*
 * Runs one of four actions chosen by index: 0 toasts the error alert, 1 destroys every component,
 * 2 re-shows the current step, and any other value fetches terms; AcceptTermsViewLookup wires
 * index 0 to a click.
 */
package app.otp

import android.view.View
import app.helpers.ViewUtils
import com.galraro.presentation.otp.view.AcceptTermsActivity
import kotlinx.coroutines.CoroutineScope

// Suspend click handlers of AcceptTermsActivity, selected by index.
class AcceptTermsCoroutine(
    val activity: AcceptTermsActivity,
    val index: Int
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
        view: View?
    ) {
        when (index) {
            0 -> ViewUtils.showToast(activity, 0, activity.getString(com.galraro.R.string.error_alert_message))
            1 -> activity.components.forEach { it.onDestroy() }
            2 -> {
                // The step is re-shown only while llAccept is visible; otherwise the click does
                // nothing.
                if (ViewUtils.isVisible(activity.llAccept)) activity.presenter.showCurrentStep()
            }
            else -> activity.presenter.fetchTerms()
        }
    }
}
