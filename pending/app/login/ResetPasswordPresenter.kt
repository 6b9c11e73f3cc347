package app.login

import android.os.Bundle
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import app.sync2.GatewayHolder
import com.galraro.presentation.tplogin.view.ResetPasswordActivity
import Uc.a_2
import io.reactivex.disposables.Disposable
import ad.l_2

/**
 * Holds at most one live result subscription; it exists only between onResume and onPause, and the
 * source stays pending across pauses.
 */
class ResetPasswordPresenter(val facade: GatewayHolder) : Presenter {

    private var subscription: Disposable? = null
    var pendingSource: l_2? = null

    var resetView: ResetPasswordActivity? = null
    var resetActivity: ResetPasswordActivity? = null

    override fun onCreate(savedState: Bundle?) {}

    override fun onPause() {
        // Disposing on pause stops result callbacks from reaching a paused activity.
        subscription?.let { a_2.dispose(it) }
    }

    override fun onResume() {
        // A null pendingSource leaves subscription null, so nothing is observed.
        subscription = pendingSource?.let {
            ViewUtils.subscribe(
                it,
                onValue = { resetActivity?.resetPasswordComplete() },
                onErr = { resetActivity?.resetPasswordError() }
            )
        }
    }

    override fun onDestroy() {}
}
