/*
 * Runs deferred landing actions chosen by kind. One kind toggles the header between avatar and
 * toolbar background with 300 ms fades. Another routes the presenter onward. The default applies
 * consents, optionally starts a user fetch, then routes.
 */
package app.landing

import app.dispatch3.fetchUser
import app.helpers.asObservable
import app.helpers.fadeIn
import app.helpers.fadeOut as fadeTo
import app.helpers.subscribeBy
import app.sync2.StartupLoader
import app.sync2.SyncStep
import com.galraro.presentation.main.view.LandingActivity

class LandingRunnable(val activity: LandingActivity, val kind: Int) : Runnable {
    override fun run() {
        when(kind) {
            0 -> with(activity) {
                // switch header views
                if (wasSearchShown) {
                    avatarImage?.fadeTo(300)
                    toolbarBg.fadeIn(300)
                } else {
                    avatarImage?.fadeIn(300)
                    toolbarBg.fadeTo(300)
                }

                // Flipping the flag after the fades makes the next run reverse them;
                // isTransitioning is cleared to mark the switch done.
                wasSearchShown = !wasSearchShown
                isTransitioning = false
            }
            1 -> activity.presenter.routeLanding()
            else -> with(activity) {
                analytics.applyUsercentricsConsents()

                if (config.showTerms) {
                    val loader = presenter.loader as StartupLoader
                    val request = loader.userSource.fetchUser()
                    ad.j(request, SyncStep(loader, 0), 0).asObservable().subscribeBy()
                }

                presenter.routeLanding()
            }

        }
    }
}
