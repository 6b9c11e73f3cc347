/*
 * Holds the startup and genre Singles for the startup selection screen and reconnects them to
 * PlernStartupCallback across pauses. onPause disposes both subscriptions and resets
 * skipToLanding. onResume subscribes to the startup Single with branches 2 and 3. Unless
 * skipToLanding is set, it also subscribes to the genre Single with branches 0 and 1.
 */
package app.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.helpers.subscribeBy
import app.helpers.startActivity
import app.lifecycle.Presenter
import app.login.facebook.AccountCreationIntentSetter
import app.task.RetryRunnable
import com.galraro.presentation.subscription.view.SubscribeProcessActivity
import com.galraro.presentation.tplogin.view.PlernStartupSelectionActivity
import app.sync2.SessionCoordinator
import io.reactivex.disposables.Disposable
import io.reactivex.Single

class PlernStartupPresenter constructor(
    val facade: SessionCoordinator
    ) : Presenter {
    lateinit var view: PlernStartupSelectionActivity
    lateinit var router: PlernStartupSelectionActivity
    var pendingStartup: Single<Any>? = null
    var startupSubscription: Disposable? = null // Used to manage the request subscription
    var pendingGenre: Single<Any>? = null
    var genreSubscription: Disposable? = null
    /**
     * Because onPause resets it, the flag only has an effect when set to true after onPause and
     * before the next onResume. That resume then skips the genre subscription once and clears the
     * flag.
     */
    var skipToLanding = false

    override fun onDestroy() {}

    fun openSubscribeProcess(selectType: Int, msisdn: String, token: String, email: String?) {
        val router = this.router
        // The RetryRunnable is posted to the main looper with a 500 ms delay, so the
        // SubscribeProcessActivity start below is requested before it runs.
        Handler(Looper.getMainLooper()).postDelayed(RetryRunnable(router, 7), 500L)
        router.startActivity(SubscribeProcessActivity::class, false,
            AccountCreationIntentSetter(selectType, 0, msisdn, token, email))
    }

    override fun onCreate(bundle: Bundle?) {}

    override fun onPause() {
        skipToLanding = false
        startupSubscription?.dispose()
        genreSubscription?.dispose()

    }

    override fun onResume() {
        startupSubscription = pendingStartup?.subscribeBy(PlernStartupCallback(this, 2), PlernStartupCallback(this, 3))

        if (!skipToLanding) {
            genreSubscription = pendingGenre?.subscribeBy(PlernStartupCallback(this, 0), PlernStartupCallback(this, 1))
        } else {
            skipToLanding = false
        }
    }
}
