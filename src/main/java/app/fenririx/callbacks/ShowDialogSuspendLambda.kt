/*
 * A suspend function object that ignores its scope and view and shows a PasscodeDialog over the
 * landing presenter's view. Kind 0 passes a FenriRixDialogCallback of kind 6, and any other kind
 * passes one of kind 5.
 */
package app.fenririx.callbacks

import android.view.View
import com.galraro.presentation.fenririx.view.FenriRixLandingActivity
import kotlinx.coroutines.CoroutineScope
import app.passcode.PasscodeDialog

class ShowDialogSuspendLambda(
    private val activity: FenriRixLandingActivity,
    private val kind: Int
) : suspend (CoroutineScope, View) -> Unit {

    /**
     * Nothing here suspends; the dialog is built and shown directly.
     */
    override suspend fun invoke(scope: CoroutineScope, view: View) {
        when (kind) {
            0 -> {
                val landingView = activity.presenter.view
                PasscodeDialog(
                    landingView,
                    FenriRixDialogCallback(landingView, 6)
                ).show()
            }
            else -> {
                val landingView = activity.presenter.view
                PasscodeDialog(
                    landingView,
                    FenriRixDialogCallback(landingView, 5)
                ).show()
            }
        }
    }
}
