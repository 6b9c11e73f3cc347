/*
 * A Runnable that, depending on kind, opens MyDownloadsActivity, routes the splash activity from
 * its deep link, or, for any other kind, cancels startup through the presenter.
 */
package app.actions

import com.galraro.presentation.initialisation.view.SplashActivity
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import app.helpers.*
import app.helpers.startActivity as startActivityWithIntent

class SplashTask(val activity: SplashActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.startActivityWithIntent(MyDownloadsActivity::class, false, IntentSetup(5))
            1 -> activity.routeFromDeepLink()
            else -> activity.presenter.cancelStartup()
        }
    }
}
