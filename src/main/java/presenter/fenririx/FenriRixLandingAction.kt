/*
 * Turns the outcome of the landing screen's requests into screen changes, one instance per
 * callback, with branch picking the request and its result. Finished requests are nulled so the
 * presenter's onResume does not subscribe to them again. The switch branches dismiss and clear the
 * shared dialog before leaving the screen, either by finishing it or by starting SplashActivity.
 */
package presenter.fenririx

import android.app.Activity
import android.widget.Toast
import ads.DialogHolder
import app.fenririx.callbacks.ActivityActionFunction
import app.helpers.ViewUtils
import com.galraro.presentation.initialisation.view.SplashActivity
import com.galraro.service.music.model.SavedTrackQueue
import navigation.Navigator

/**
 * Success and error callbacks for the requests of [FenriRixLandingPresenter],
 * selected by [branch].
 */
class FenriRixLandingAction(
    val presenter: FenriRixLandingPresenter,
    val branch:    Int
) : (Any) -> Any {

    override fun invoke(result: Any): Any = when (branch) {
        0 -> { // profile switch succeeded
            presenter.processRequest = null
            // When isRefreshing is set the app goes back through SplashActivity; otherwise the
            // screen closes with RESULT_OK.
            if (presenter.isRefreshing) {
                val router = presenter.router
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null
                ViewUtils.startActivity(router, SplashActivity::class, false, ActivityActionFunction(true, router, 0))
            } else {
                val router = presenter.router
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null
                router.setResult(Activity.RESULT_OK)
                Navigator.finish(router)
            }
            Unit
        }
        1 -> { // profile switch failed
            presenter.processRequest = null
            with(presenter.view) {
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null
                Toast.makeText(this, 2131952199, Toast.LENGTH_SHORT).show()
                val router = presenter.router
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null
                // A failed switch also goes back through SplashActivity, passing false where a
                // refreshing success passes true.
                ViewUtils.startActivity(router, SplashActivity::class, false, ActivityActionFunction(false, router, 0))
            }
            Unit
        }
        2 -> { // profile refresh succeeded
            presenter.profileRequest = null
            Unit
        }
        3 -> { // profile refresh failed
            presenter.profileRequest = null
            Unit
        }
        4 -> { // saved queue loaded, hand it to the music service and unbind
            // The queue is restored only if the service is bound, then the stored handler unbinds
            // it and both fields are cleared, so a second call neither restores nor unbinds again.
            val queue = result as SavedTrackQueue
            presenter.view.musicPlayerService?.restoreQueue(queue)
            presenter.view.binding?.let(presenter.view::unbindService)
            presenter.view.musicPlayerService = null
            presenter.view.binding            = null
            Unit
        }
        5 -> {
            presenter.queueRequest = null
            Unit
        }
        else -> {
            presenter.queueRequest = null
            Unit
        }
    }
}
