/*
 * Turns the result of a Facebook sign-in into work on one of three login screens, picked by kind.
 * On cancel or error, the chosen screen is reset and shows a toast. On success, the access token
 * and the provider label are fed through a chain of session, device and user steps. The chain is
 * stored on that screen's presenter and subscribed. The stored value also blocks a second chain
 * from starting while one is pending.
 */
package app.login.facebook

import app.dispatch3.UserFetcher
import app.helpers.ViewUtils
import app.helpers.withProgress
import app.login.LoginResultHandler
import app.login.PlernLoginCallback
import app.login.PlernStartupCallback
import app.device.info.DeviceInfo
import app.sync2.AuthErrorHandler
import app.sync2.ClientBuilder as BindingInitializer
import app.sync2.DeviceAuthMapper
import app.sync2.DeviceRegistration
import app.sync2.DeviceTokenRegister
import app.sync2.DispatchHandler
import app.sync2.LoginErrorHandler as FacebookLoginMapper
import app.sync2.LoginErrorHandler
import app.sync2.LoginFunction
import app.sync2.MsisdnLoginStep
import app.sync2.ProductHistoryMapper
import app.sync2.ProductMapper
import app.sync2.MultiStepHandler as StationIdMapper
import app.sync2.UserLanguageUpdater
import app.sync2.UserLogoutHandler
import app.sync2.UserSessionHandler3
import app.sync2.UserSessionHandler4
import app.sync2.UserSaveConsumer
import app.sync2.UserSessionHandler5
import app.sync2.UserSessionHandler6
import app.sync2.UserSessionHandler7
import app.sync2.UserUpdateHandler
import app.ui.host.LifecycleActivity
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.galraro.R
import com.galraro.data.user.model.LoginType
import com.galraro.presentation.tplogin.view.PlernLoginSelectionActivity
import com.galraro.presentation.tplogin.view.PlernStartupSelectionActivity
import com.galraro.presentation.tplogin.view.RichLoginSelectionActivity

/**
 * The target is cast by kind: 0 to PlernLoginSelectionActivity, 1 to PlernStartupSelectionActivity
 * and any other value to RichLoginSelectionActivity. If the activity does not match its kind, the
 * cast throws ClassCastException.
 */
class FacebookLoginCallback(
    private val target: LifecycleActivity,
    private val kind: Int,
) : FacebookCallback<LoginResult> {

    /**
     * Brings each screen back to the state it had before sign-in (email panel, first panel, or
     * progress hidden) and shows the cancelled toast.
     */
    override fun onCancel() {
        when (kind) {
            0 -> {
                val v = target as PlernLoginSelectionActivity
                v.showEmailPanel()
                ViewUtils.showToast(R.string.login_cancelled, v, 0)
            }
            1 -> {
                val v = target as PlernStartupSelectionActivity
                v.showFirstPanel()
                ViewUtils.showToast(R.string.login_cancelled, v, 0)
            }
            else -> {
                val v = target as RichLoginSelectionActivity
                v.hideProgress()
                ViewUtils.showToast(R.string.login_cancelled, v, 0)
            }
        }
    }

    /**
     * Handled the same way as cancel but with the failed message. The exception itself is not read
     * or logged.
     */
    override fun onError(error: FacebookException) {
        when (kind) {
            0 -> {
                val v = target as PlernLoginSelectionActivity
                v.showEmailPanel()
                ViewUtils.showToast(R.string.login_failed, v, 0)
            }
            1 -> {
                val v = target as PlernStartupSelectionActivity
                v.showFirstPanel()
                ViewUtils.showToast(R.string.login_failed, v, 0)
            }
            else -> {
                val v = target as RichLoginSelectionActivity
                v.hideProgress()
                ViewUtils.showToast(R.string.login_failed, v, 0)
            }
        }
    }

    /**
     * Each branch reads the token and provider label, returns early if its presenter already holds
     * a pending chain, builds the chain, then stores and subscribes it.
     */
    override fun onSuccess(result: LoginResult) {
        when (kind) {
            0 -> {
                val v = target as PlernLoginSelectionActivity
                val p = v.presenter
                val accessToken = result.accessToken.token
                val provider = v.getString(R.string.login_provider_facebook)
                val existing = p.pendingUpgrade
                // A pending upgrade means a chain from an earlier success has not been cleared, so
                // this result is dropped. Nothing in this class resets the field.
                if (existing != null) return
                val facade = p.facade
                val authToken = facade.tokenStore.getToken()
                // Assumes the device repository is a DeviceInfo; otherwise the cast throws before
                // any network work.
                val d = (facade.deviceRepository as DeviceInfo).getDevice()
                val user = facade.userRepository
                // This branch begins from the stored user instead of a provider login call. The
                // token and device are used later, in LoginFunction and the steps after it.
                val fetched = UserFetcher.fetchUser(user, false, 3)
                val withSession = ad.h_2(fetched, UserSessionHandler3(facade, 1), 2)
                val withToken = ad.j(withSession, LoginFunction(facade, d, accessToken, provider, 0), 0)
                val registered = ad.j(withToken, DeviceRegistration(facade, d, 0), 0)
                val tokenRegistered = ad.j(registered, DeviceTokenRegister(facade, d, 0), 0)
                val sessionUpdated = ad.j(tokenRegistered, UserSessionHandler5(facade, 1), 0)
                val msisdnChecked = ad.j(sessionUpdated, MsisdnLoginStep(facade, d, 0), 0)
                // The handlers run in a fixed order: session, login, device registration, device
                // token, session update, MSISDN check, then logout handling, after which
                // ProductMapper.userValidFlag maps the value.
                val flagged = ad.h_2(msisdnChecked, UserLogoutHandler(facade, 1), 2)
                    .map(ProductMapper.userValidFlag)
                // AuthErrorHandler gets the token read at the start, together with the Facebook
                // token and the provider label.
                val source = ad.j(flagged, AuthErrorHandler(authToken, facade, accessToken, provider, d), 2)
                val observable = source.withProgress()
                // The observable is stored before subscribing, so a success that arrives during
                // subscribe already hits the guard.
                p.pendingUpgrade = observable
                p.upgradeSubscription = observable.subscribe(
                    PlernLoginCallback(p, 0),
                    PlernLoginCallback(p, 1),
                )
            }
            1 -> {
                val v = target as PlernStartupSelectionActivity
                val p = v.presenter
                val accessToken = result.accessToken.token
                val provider = v.getString(R.string.login_provider_facebook)
                val existing = p.pendingStartup
                if (existing != null) return
                val facade = p.facade
                val d = (facade.store as DeviceInfo).getDevice()
                // The device's uniqueId is sent as the scope of the provider login.
                val scope = d.uniqueId
                val login = facade.authSource
                    .loginWithProvider(scope, LoginType.FACEBOOK.value, accessToken, provider)
                val dispatched = ad.j(login, DispatchHandler(9, facade, d), 0)
                val authorized = ad.j(dispatched, DeviceAuthMapper(facade, d, 1), 0)
                val sessionSet = ad.j(authorized, UserSessionHandler7(facade, 1), 0)
                val languageSet = ad.j(sessionSet, UserLanguageUpdater(facade, d, 1), 0)
                val flagged = ad.h_2(languageSet, UserSaveConsumer(facade, 2), 2)
                    .map(ProductMapper.userFlagFalseC)
                val source = ad.j(flagged, FacebookLoginMapper(facade, accessToken, provider, 0), 2)
                val observable = source.withProgress()
                p.pendingStartup = observable
                p.startupSubscription = observable.subscribe(
                    PlernStartupCallback(p, 0),
                    PlernStartupCallback(p, 1),
                )
                // This flag is set only after the subscription is made, and only on the startup
                // screen.
                p.skipToLanding = true
            }
            else -> {
                val v = target as RichLoginSelectionActivity
                val p = v.presenter
                val accessToken = result.accessToken.token
                val provider = v.getString(R.string.login_provider_facebook)
                val existing = p.pendingSource
                if (existing != null) return
                val facade = p.facade
                val d = (facade.store as DeviceInfo).getDevice()
                val scope = d.uniqueId
                val login = facade.authSource
                    .loginWithProvider(scope, LoginType.FACEBOOK.value, accessToken, provider)
                val dispatched = ad.j(login, DispatchHandler(14, facade, d), 0)
                // The rich screen runs a different chain: dispatch step 14, then StationIdMapper,
                // session, binding, and user update, with ProductHistoryMapper.userAcknowledged
                // applied last.
                val stationMapped = ad.j(dispatched, StationIdMapper(18, facade, d), 0)
                val sessionSet = ad.j(stationMapped, UserSessionHandler6(facade), 0)
                val bound = ad.j(sessionSet, BindingInitializer(10, facade, d), 0)
                val acknowledged = ad.h_2(bound, UserUpdateHandler(facade, 0), 2)
                    .map(ProductHistoryMapper.userAcknowledged)
                val source = ad.j(acknowledged, LoginErrorHandler(facade, accessToken, provider, 0), 2)
                val observable = source.withProgress()
                p.pendingSource = observable
                // Unlike the other two branches, subscribing goes through ViewUtils.subscribe and
                // not straight on the observable.
                p.subscription = ViewUtils.subscribe(observable,
                    LoginResultHandler(p, 0),
                    LoginResultHandler(p, 1),
                )
                p.resumed = true
            }
        }
    }
}
