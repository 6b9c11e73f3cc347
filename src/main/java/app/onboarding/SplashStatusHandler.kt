/*
 * A one-argument callback whose behaviour is chosen by the type number given at construction; it
 * acts on SplashPresenter state. Type 0, and any number other than 0, 1 or 2, clears resumeSource,
 * while 1 and 2 clear loginSource. Type 1 branches on a SplashResult to either show a dialog or
 * continue the flow. Type 2 ignores its argument and shows a dialog.
 */
package app.onboarding

import ads.LoadingDialog
import app.actions.SplashActionHandler
import app.helpers.showActionDialog
import app.helpers.showToast
import com.galraro.R

class SplashStatusHandler(private val presenter: SplashPresenter,private val type:Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when(type) {
            0 -> {
                presenter.resumeSource = null
            }
            1 -> {
                // The cast throws ClassCastException if the value is not a SplashResult.
                val result: SplashResult = value as SplashResult
                presenter.loginSource = null

                // Each dialog status picks an action handler kind: SUGGEST_UPDATE 0,
                // SERVICE_STOPPED 1, SERVICE_NOT_AVAILABLE 2, NO_NETWORK 4. Kind 3 is used by type
                // 2 below.
                when (result.status) {
                    FlowStatus.SERVICE_STOPPED -> {
                        presenter.view.progressDialog =
                            showActionDialog(presenter.view, SplashActionHandler(presenter.view, 1))
                    }

                    FlowStatus.SERVICE_NOT_AVAILABLE -> {
                        presenter.view.progressDialog =
                            showActionDialog(presenter.view, SplashActionHandler(presenter.view, 2))
                    }

                    FlowStatus.NO_NETWORK -> {
                        presenter.view.progressDialog =
                            showActionDialog(presenter.view, SplashActionHandler(presenter.view, 4))
                    }

                    FlowStatus.SUGGEST_UPDATE -> {
                        presenter.view.progressDialog =
                            showActionDialog(presenter.view, SplashActionHandler(presenter.view, 0))
                    }

                    // Unlike the other dialogs, this one is stored in updateDialog, not
                    // progressDialog.
                    FlowStatus.REQUIRE_UPDATE -> {
                        val dialog: LoadingDialog = LoadingDialog(presenter.view, presenter.view.getString(R.string.update_required_title))
                        dialog.show()
                        presenter.view.updateDialog = dialog
                    }

                    else -> {
                        // Any other status is kept as loadState with loaded reset to false. A
                        // non-null message goes to setUpDeepLink before the notification
                        // permission request.
                        presenter.loadState = result
                        presenter.loaded = false
                        result.message?.let { presenter.setUpDeepLink(it) }
                        presenter.requestNotificationPermission()
                    }
                }
            }
            2->{
                presenter.loginSource = null
                presenter.view.progressDialog =
                    showActionDialog(presenter.view, SplashActionHandler(presenter.view, 3))
            }
            else -> {
                // The value must be a Boolean, and only true shows the device updated toast.
                val e: Boolean = value as Boolean
                presenter.resumeSource = null
                if (e) {
                    presenter.view.showToast(R.string.device_updated_toast, 1)
                }
            }
        }
    }
}
