/*
 * Routes the results of PlernLoginPresenter's login and upgrade Singles, with one instance per
 * outcome. Branches 0 and 1 belong to pendingUpgrade, while 2 and every other value belong to
 * pendingLogin. Branches 0 and 2 receive a Boolean, and the others show a network error. Both
 * success branches make the same decision: true starts SplashActivity, and false either shows an
 * UpgradeDialog or finishes the screen, depending on fromUpgradeDialog.
 */
package app.login

import app.device.info.DeviceInfo
import android.app.Dialog
import app.auth.dialog.UpgradeDialog
import app.helpers.showToast
import app.helpers.startActivity
import app.login.facebook.DismissAction
import app.login.facebook.MultiActionHandler
import com.galraro.R
import com.galraro.presentation.initialisation.view.SplashActivity
import navigation.Navigator

class PlernLoginCallback(
    val presenter: PlernLoginPresenter,
    val branch: Int
) : (Any) -> Unit {

    override fun invoke(v: Any) {
        when (branch) {
            0 -> {
                // The cast requires the upgrade Single to emit a Boolean, and any other value
                // throws ClassCastException.
                val isMdn = v as Boolean
                presenter.pendingUpgrade = null
                if (isMdn) {
                    val router = presenter.router
                    val fromUpgradeDialog = presenter.fromUpgradeDialog
                    // deviceRepository must be a DeviceInfo or this cast throws. hasDeeplink is
                    // true exactly when a delayed deeplink is stored, and it is passed into the
                    // SplashActivity intent setup.
                    val hasDeeplink = (presenter.facade.deviceRepository as DeviceInfo).delayedDeeplink != null
                    router.startActivity(SplashActivity::class, false, MultiActionHandler(fromUpgradeDialog, router, hasDeeplink))
                } else {
                    val router = presenter.router
                    // Example: a false result with fromUpgradeDialog true shows UpgradeDialog with
                    // DismissAction(router, 0) as its dismiss listener. With fromUpgradeDialog
                    // false, Navigator.finish closes the screen.
                    if (presenter.fromUpgradeDialog) {
                        val dialog: Dialog = UpgradeDialog(router, false)
                        dialog.setOnDismissListener(DismissAction(router, 0))
                        dialog.show()
                    } else {
                        Navigator.finish(router)
                    }
                }
            }
            1 -> {
                presenter.pendingUpgrade = null
                val view = presenter.view
                // Both entry panels are shown again alongside the network error toast.
                view.showPhonePanel()
                view.showEmailPanel()
                view.showToast(R.string.networkError, 0)
            }
            2 -> {
                val isMdn = v as Boolean
                presenter.pendingLogin = null
                if (isMdn) {
                    val router = presenter.router
                    val fromUpgradeDialog = presenter.fromUpgradeDialog
                    val hasDeeplink = (presenter.facade.deviceRepository as DeviceInfo).delayedDeeplink != null
                    router.startActivity(SplashActivity::class, false, MultiActionHandler(fromUpgradeDialog, router, hasDeeplink))
                } else {
                    val router = presenter.router
                    if (presenter.fromUpgradeDialog) {
                        val dialog: Dialog = UpgradeDialog(router, false)
                        dialog.setOnDismissListener(DismissAction(router, 0))
                        dialog.show()
                    } else {
                        Navigator.finish(router)
                    }
                }
            }
            else -> {
                presenter.pendingLogin = null
                val view = presenter.view
                view.showPhonePanel()
                view.showEmailPanel()
                view.showToast(R.string.networkError, 0)
            }
        }
    }
}
