/*
 * Entry points for buttons on the login selection screen. The first two return at once while the
 * screen is loading. Mobile verification opens MobileVerifyActivity for a result and passes the
 * OTP provider as an extra. Facebook login marks the screen as loading, then sends the outcome to
 * FacebookLoginCallback with kind 0. clearSession only drops the stored auth token.
 */
package app.login.facebook

import app.feed.receivers.IntentExtraSetter
import app.helpers.ViewUtils
import com.facebook.AccessToken
import com.facebook.login.widget.LoginButton
import com.galraro.data.user.UserRepository
import com.galraro.presentation.otp.view.MobileVerifyActivity
import com.galraro.presentation.tplogin.view.PlernLoginSelectionActivity

suspend fun startMobileVerification(activity: PlernLoginSelectionActivity) {
    if (activity.loading) return
    val p = activity.presenter
    val router = p.router
    val facade = p.facade
    // When no OTP provider is set, the string "None" is passed on.
    val otp = facade.userRepository.otpProvider ?: "None"
    facade.userRepository.terms
    val destination = MobileVerifyActivity::class
    val extras = IntentExtraSetter(otp, 1)
    ViewUtils.launchForResult(router, destination, router.resultLauncher, extras, 4)
}

suspend fun startFacebookLogin(activity: PlernLoginSelectionActivity) {
    if (activity.loading) return
    val view = activity.presenter.view
    // Loading is set before the loader is shown, so a repeated tap returns at the guard above.
    view.loading = true
    ViewUtils.hide(view.binding.frameLayout2, null)
    ViewUtils.show(view.binding.aVLoadingIndicatorView2)
    val accessToken = AccessToken.getCurrentAccessToken()
    if (accessToken != null && !accessToken.isExpired) {
        // Fails fast when the login manager was never injected.
        view.fbLoginManager
    }
    // The button is created in code and clicked from code, which starts the Facebook flow with
    // email and public_profile permissions.
    val loginButton = LoginButton(view)
    loginButton.setPermissions("email", "public_profile")
    val callback = FacebookLoginCallback(view, 0)
    loginButton.registerCallback(view.fbCallbackManager, callback)
    loginButton.performClick()
}

suspend fun clearSession(activity: PlernLoginSelectionActivity) {
    activity.sessionFacade.clearAuthToken()
}
