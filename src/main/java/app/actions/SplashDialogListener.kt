package app.actions

import android.content.DialogInterface
import app.helpers.openUpgradeSubscriptionActivity
import navigation.Navigator
import app.functional.Disposables
import com.galraro.presentation.initialisation.view.SplashActivity

// Click handler shared by the splash screen dialogs; actionIndex picks the action
class SplashDialogListener(val activity: SplashActivity, val actionIndex: Int) :
    DialogInterface.OnClickListener {
    /**
     * Dialog button index is ignored; the action depends only on actionIndex fixed at
     * construction. Indices 1 and 4 share one action, as do 2 and 3.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (actionIndex) {
            0 -> Navigator.openSettings(activity)

            1 -> activity.presenter.cancelStartup()

            2 -> activity.finishAffinity()

            3 -> activity.finishAffinity()

            4 -> activity.presenter.cancelStartup()

            5 -> {
                val router = activity.presenter.router
                router.openUpgradeSubscriptionActivity(router.config.upgradeUrl)
            }

            else -> {
                // Drop any running log-in and start it again
                val presenter = activity.presenter
                val logInDisposable = presenter.loginSubscription
                // Disposing first keeps the old log-in from finishing after the new one starts;
                // null means no log-in has started yet.
                if (logInDisposable != null) Disposables.dispose(logInDisposable)
                // A fresh request is built before the retry so subscribeToStartup does not reuse
                // the earlier one.
                presenter.loginSource = presenter.buildStartupFlow()
                presenter.loginSubscription = presenter.subscribeToStartup()
            }
        }
    }
}
