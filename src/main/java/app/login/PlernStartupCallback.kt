/*
 * Handles the outcomes of PlernStartupPresenter's startup and genre Singles, with one instance per
 * outcome. Branches 0 and 1 belong to pendingGenre, while 2 and every other value belong to
 * pendingStartup, and each branch clears its field first. Success branches receive a Boolean: true
 * opens GenreOnboardingActivity and finishes this screen. False opens LandingActivity and finishes
 * this screen only when no landing screen is already on the stack. The failure branches show the
 * error panel.
 */
package app.login

import app.helpers.ViewUtils.finishActivity
import app.helpers.startActivity
import app.intent.IntentInitializer
import app.lifecycle.BaseActivity as ActivityTracker
import com.galraro.presentation.initialisation.view.GenreOnboardingActivity
import com.galraro.presentation.main.view.LandingActivity

class PlernStartupCallback(
    val presenter: PlernStartupPresenter,
    val branch: Int
) : (Any) -> Unit {

    override fun invoke(v: Any) {
        when (branch) {
            0 -> {
                // The cast requires the Single to emit a Boolean, and anything else throws
                // ClassCastException.
                val hasGenresSelected = v as Boolean
                presenter.pendingGenre = null
                if (hasGenresSelected) {
                    val activity = presenter.router
                    activity.startActivity(GenreOnboardingActivity::class, false, IntentInitializer(22))
                    finishActivity(activity)
                } else {
                    val activity = presenter.router
                    activity.startActivity(LandingActivity::class, false, IntentInitializer(23))
                    // When a landing screen is already on the stack, this activity is not finished
                    // here.
                    if (!ActivityTracker.isLandingOnStack()) {
                        finishActivity(activity)
                    }
                }
            }
            1 -> {
                presenter.pendingGenre = null
                val view = presenter.view
                view.showErrorPanel()
            }
            2 -> {
                val hasGenresSelected = v as Boolean
                presenter.pendingStartup = null
                if (hasGenresSelected) {
                    val activity = presenter.router
                    activity.startActivity(GenreOnboardingActivity::class, false, IntentInitializer(22))
                    finishActivity(activity)
                } else {
                    val activity = presenter.router
                    activity.startActivity(LandingActivity::class, false, IntentInitializer(23))
                    if (!ActivityTracker.isLandingOnStack()) {
                        finishActivity(activity)
                    }
                }
            }
            else -> {
                presenter.pendingStartup = null
                val view = presenter.view
                view.showErrorPanel()
            }
        }
    }
}
