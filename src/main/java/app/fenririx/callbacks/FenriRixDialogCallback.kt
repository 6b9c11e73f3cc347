package app.fenririx.callbacks

import app.helpers.ViewUtils
import com.galraro.presentation.artist.view.ArtistSelectionActivity
import com.galraro.presentation.fenririx.view.FenriRixLandingActivity
import com.galraro.presentation.initialisation.view.SplashActivity

/**
 * What the family landing screen does once its passcode dialog is answered with the right
 * passcode: kind 6 opens the artist choice of the profile; kind 5 leaves the family profile (the
 * session is signed out of the family) and starts the app again from the splash screen, in a fresh
 * task.
 */
class FenriRixDialogCallback(val view: FenriRixLandingActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> ViewUtils.startActivity(view, ArtistSelectionActivity::class)
            5 -> {
                view.presenter.facade.sessionManager.logOut(true)
                ViewUtils.startActivity(view, SplashActivity::class, false, ActivityActionFunction(false, view, 0))
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
