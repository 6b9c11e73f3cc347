/*
 * Holds a pending Single that is set from outside: onResume subscribes to it with callbacks bound
 * to this presenter, and onPause disposes that subscription.
 */
package app.login

import android.os.Bundle
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import app.sync2.GatewayHolder
import com.galraro.presentation.tplogin.view.ResetPasswordActivity
import io.reactivex.disposables.Disposable
import io.reactivex.Single

class ResetPasswordPresenter(val facade: GatewayHolder) : Presenter {

    var subscription: Disposable? = null
    var pendingSource: Single<*>? = null

    lateinit var view: ResetPasswordActivity

    override fun onCreate(savedState: Bundle?) {}

    override fun onPause() {
        // The pending source is kept, so the next onResume subscribes to it again.
        subscription?.let { it.dispose() }
    }

    override fun onResume() {
        subscription = pendingSource?.let {
            ViewUtils.subscribe(it, ResetPasswordCallback(this, 0), ResetPasswordCallback(this, 1))
        }
    }

    override fun onDestroy() {}
}
