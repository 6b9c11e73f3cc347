/*
 * Drives the MSISDN login screen. startLogin builds one chained Single of login steps, stores it
 * in pendingLogin and subscribes to it with PlernLoginCallback branches 2 and 3. onPause disposes
 * the login and upgrade subscriptions but keeps the pending Singles, and onResume subscribes again
 * to those still non-null. The callbacks null these fields once they finish. onCreate reads from
 * the bundle whether the screen came from the upgrade dialog or from TV auth.
 */
package app.login

import android.os.Bundle
import app.helpers.cached
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import com.galraro.R
import com.galraro.presentation.tplogin.view.PlernLoginSelectionActivity
import app.sync2.AuthErrorHandler
import app.sync2.AuthHelper
import app.sync2.AuthTokenUserMapper
import app.sync2.DeviceLoginStep
import app.sync2.DeviceTokenRegister
import app.sync2.DispatchingTask
import app.sync2.LoginFunction
import app.sync2.LoginFunction as MsisdnLoginStep
import app.sync2.ProductMapper
import app.sync2.ClientBuilder
import facades.UserSessionHandler
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import app.dispatch3.UserFetcher
import app.device.info.DeviceInfo

class PlernLoginPresenter constructor(
    val facade: AuthHelper
) : Presenter {
    lateinit var view: PlernLoginSelectionActivity
    lateinit var router: PlernLoginSelectionActivity
    var pendingLogin: Single<Any>? = null
    var loginSubscription: Disposable? = null
    var pendingUpgrade: Single<Any>? = null
    var upgradeSubscription: Disposable? = null
    /**
     * Set from the bundle in onCreate. PlernLoginCallback uses it to choose between showing
     * UpgradeDialog and finishing, and passes it into the SplashActivity setup.
     */
    var fromUpgradeDialog = false

    override fun onDestroy() {

    }

    fun startLogin(msisdn: String, token: String) {
        // A call while a login is still pending is ignored. PlernLoginCallback clears the field
        // once the chain succeeds or fails, which allows a new attempt after that.
        if (pendingLogin == null) {
            val facade = this.facade
            // The token is read once, before any step runs, and is handed to AuthErrorHandler at
            // the end of the chain.
            val currentToken = facade.tokenStore.getToken()
            val device = (facade.deviceRepository as DeviceInfo).getDevice()
            // The steps run strictly in order: fetch the user, MSISDN login, device login, token
            // register, session, user mapping, then the language. Each later step is flat-mapped onto
            // the result of the one before.
            val userRequest = UserFetcher.fetchUser(facade.userRepository, false, 3)
            val afterUser = ad.j(userRequest, DispatchingTask(facade, 2), 2)
            val afterMsisdnLogin = ad.j(afterUser, MsisdnLoginStep(facade, device, msisdn, token, 1), 0)
            val afterDeviceLogin = ad.j(afterMsisdnLogin, DeviceLoginStep(facade, device, 1), 0)
            val afterTokenRegister = ad.j(afterDeviceLogin, DeviceTokenRegister(facade, device, 1), 0)
            val afterSession = ad.j(afterTokenRegister, UserSessionHandler(facade, device, 1), 0)
            val afterUserMapping = ad.j(afterSession, AuthTokenUserMapper(facade), 0)
            val afterProducts = ad.j(afterUserMapping, ClientBuilder(9, facade, device), 0)
            // PlernLoginCallback branch 2 casts the chain's final value to Boolean, so whatever
            // passes through after this map must stay a Boolean.
            val result = ad.j(afterProducts, DispatchingTask(facade, 3), 2).map(ProductMapper.userValidFlag)
            val source = ad.j(result, AuthErrorHandler(currentToken, facade, device, msisdn, token), 2).cached()
            // The Single is stored before subscribing so that onResume can subscribe to it again
            // after a pause.
            pendingLogin = source
            loginSubscription = source.subscribeBy(PlernLoginCallback(this, 2), PlernLoginCallback(this, 3))
        }
    }

    override fun onCreate(bundle: Bundle?) {
        if (bundle != null) {
            fromUpgradeDialog = bundle.getBoolean("from_upgrade_dialog_key", false)

            // view is lateinit, so it must be assigned before onCreate runs with this flag set, or
            // the access throws.
            if (bundle.getBoolean("from_tv_auth_key", false)) {
                view.binding.textView.setText(R.string.startup_heading_without_startup_tv)
                view.binding.textView2.setText(R.string.startup_sub_heading_without_startup_tv)
            }
        }
    }

    override fun onPause() {
        loginSubscription?.dispose()
        upgradeSubscription?.dispose()
    }

    override fun onResume() {
        // Only unfinished requests are re-subscribed, because each callback clears its pending
        // field when it runs.
        loginSubscription = pendingLogin?.subscribeBy(PlernLoginCallback(this, 2), PlernLoginCallback(this, 3))
        upgradeSubscription = pendingUpgrade?.subscribeBy(PlernLoginCallback(this, 0), PlernLoginCallback(this, 1))
    }
}
