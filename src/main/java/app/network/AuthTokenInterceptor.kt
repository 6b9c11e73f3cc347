/*
 * Attaches a bearer token to each outgoing request and works through fallback token sources while
 * the server answers 401. On each call it reloads the stored user and device, then tries the
 * stored token or a new device token, then a session-flagged device authentication, and then a
 * refresh with the user's logins, reissuing the request after each step. Per-call flags set along
 * the way decide the outcome: a lasting 401 for a known user can force a logout, and a newly
 * issued token triggers a user fetch. All of this runs under a lock on the interceptor, so
 * concurrent requests are serialised and never share flag values mid-call.
 */
package app.network

import ad.l_2
import android.content.Context
import android.content.Intent
import app.galsalin.AppConfig
import app.browse.HomeActivity
import app.device.info.DeviceInfo
import app.dispatch3.UserFetcher
import app.helpers.ViewUtils
import g8.AnalyticsContext
import g8.DeviceRepository
import app.secureprefs.EncryptedPreferences
import app.threading.runOnMainThread
import app.helpers.SystemServices
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.device.model.Device
import com.galraro.data.user.SessionManager2
import com.galraro.data.user.model.User
import com.galraro.presentation.initialisation.view.SplashActivity
import com.galraro.presentation.otp.view.AcceptTermsActivity
import com.galraro.presentation.otp.view.ConsentWebViewActivity
import com.galraro.presentation.otp.view.LanguageSelectionActivity
import com.galraro.presentation.otp.view.MobileOtpActivity
import com.galraro.presentation.otp.view.MobileVerifyActivity
import com.galraro.presentation.subscription.view.SubscribeOtpActivity
import com.galraro.presentation.subscription.view.SubscribeProcessActivity
import com.galraro.presentation.subscription.view.SubscribeTermsActivity
import com.galraro.presentation.tplogin.view.CreateAccountActivity
import com.galraro.presentation.tplogin.view.EmailLoginActivity
import com.galraro.presentation.tplogin.view.EmailOtpActivity
import com.galraro.presentation.tplogin.view.EmailVerifyActivity
import com.galraro.presentation.tplogin.view.HPRegistrationSelectionActivity
import com.galraro.presentation.tplogin.view.PlernLoginSelectionActivity
import com.galraro.presentation.tplogin.view.PlernStartupSelectionActivity
import com.galraro.presentation.tplogin.view.ResetPasswordActivity
import com.galraro.presentation.tplogin.view.RichLoginSelectionActivity
import com.galraro.presentation.webview.view.PDFWebViewActivity
import okhttp3.Interceptor
import okhttp3.Response
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.HttpException

class AuthTokenInterceptor(private val context: Context,
                           private val authService: AuthRepository,
                           private val deviceProvider: DeviceRepository,
                           analyticsContext: AnalyticsContext,
                           private val appStrings: AppConfig) : Interceptor {
    /**
     * Read in loadSessionState under the key "current_user" to learn who, if anyone, is signed in.
     */
    private val preferences = EncryptedPreferences(
        context, context.packageName + "_user_preferences")
    private var currentUser: User? = null
    private lateinit var device: Device
    /**
     * Set when authenticateDevice succeeds during the current call and cleared at its start; a
     * fresh device token that still gets 401 is not requested again.
     */
    var deviceRefreshed: Boolean = false
    /**
     * Set once refreshToken succeeds in the current call, so the login refresh is attempted at
     * most once per request.
     */
    private var loginRefreshed: Boolean = false
    /**
     * True only when the last refreshToken failure was an HTTP 4xx; a user with login credentials
     * is logged out only in that case, not on network errors.
     */
    private var refreshRejected: Boolean = false
    private var hasLoginCredentials: Boolean = false

    // Sends the request with the stored bearer token (a fresh device token when none is stored), retrying on 401 and logging out when every attempt fails.
    override fun intercept(chain: Interceptor.Chain): Response {
        // The flags are instance fields rewritten on every call, so the lock stops one request
        // from resetting another's state; the blocking token calls inside also make other requests
        // wait.
        synchronized(this) {
            loadSessionState()
            var response = refreshTokenByDevice(chain)
            // Skipped when this call already obtained a new device token, since asking again would
            // not help. Example: a stored token gets 401, deviceRefreshed is false, so a
            // session-flagged device authentication follows.
            if (response.code == 401 && !deviceRefreshed) {
                // Releases the rejected response before the request is sent again on the same
                // chain.
                response.close()
                response = refreshTokenWithSession(chain)
            }
            if (response.code == 401 && hasLoginCredentials && !loginRefreshed) {
                response.close()
                response = retryWithLoginCredentials(chain)
            }
            // Example: a user with credentials whose refresh failed with 403 has refreshRejected
            // true and is logged out unless an unguarded screen is showing; if the refresh failed
            // with an IOException, the 401 is just returned.
            if (response.code == 401 && currentUser != null) {
                if (hasLoginCredentials) {
                    if (refreshRejected && !isOnUnguardedScreen())
                        // Logout shows a toast and starts an activity, so it is posted to the main
                        // thread instead of running on the network thread.
                        context.runOnMainThread { forceLogout() }
                } else if (!isOnUnguardedScreen()) {
                    context.runOnMainThread { forceLogout() }
                }
            } else if (deviceRefreshed || loginRefreshed) {
                val userRequest = UserFetcher.fetchUser(
                    (context.applicationContext as TunedApplication).applicationComponent.userRepository,
                    true, 2)
                ViewUtils.subscribe(l_2(userRequest, AndroidSchedulers.mainThread(), 0))
            }
            return response
        }
    }

    private fun loadSessionState() {
        currentUser = preferences.getEncrypted<User>("current_user")
        // Requires the injected repository to be a DeviceInfo; any other implementation fails here
        // with a ClassCastException.
        device = (deviceProvider as DeviceInfo).getDevice()
        deviceRefreshed = false
        // A user counts as having login credentials only when their logins are refreshable or a
        // single login; with no stored user this is false and every refresh branch is skipped.
        hasLoginCredentials = currentUser.let { user ->
            user != null && (ViewUtils.hasRefreshableLogin(user.logins) || ViewUtils.isSingleLogin(user.logins))
        }
        loginRefreshed = false
        refreshRejected = false
    }

    private fun refreshTokenByDevice(chain: Interceptor.Chain): Response {
        // A stored token is used unchanged; only when getToken returns null is a device token
        // requested, and if that throws, a login refresh is tried when still allowed.
        val authenticationToken = authService.getToken() ?: try {
            authService
                .authenticateDevice(
                    device.uniqueId, false)
                .doOnSuccess {
                    deviceRefreshed = true
                }
                .blockingGet()
        } catch (e: Exception) {
            if (hasLoginCredentials && !loginRefreshed) {
                try {
                    authService.refreshToken(device.uniqueId, device.token, currentUser!!.logins)
                    .blockingGet().also { loginRefreshed = true }
                } catch (e: Exception) {
                    // Only a client error marks the refresh as rejected; a timeout or 5xx leaves
                    // the flag false.
                    refreshRejected = isHttpClientError(e)
                    null
                }
            }
            else null
        }

        // The request is reissued even when no token could be obtained.
        return chainWithBearer(chain, authenticationToken?.accessToken)
    }

    /**
     * Example: HTTP 401 gives true, HTTP 500 gives false, and a non-HTTP exception gives false.
     */
    private fun isHttpClientError(e: Exception): Boolean =
        e is HttpException && e.code() in 400..499

    private fun forceLogout() {
        ((context.applicationContext as TunedApplication).applicationComponent
            .homeProvider.get() as SessionManager2).logOut(appStrings.logoutReason)
        ViewUtils.showToast(R.string.please_login_to_continue, context, 0)
        // NEW_TASK is needed because the context need not be an activity; CLEAR_TASK drops the old
        // back stack so the user cannot return to signed-in screens.
        ViewUtils.startActivity(context, SplashActivity::class, false) {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    // True when one of the app's tasks currently shows a screen that is reachable without a valid session.
    private fun isOnUnguardedScreen(): Boolean =
        SystemServices.activityManager(context).getRunningTasks(32).any { task ->
            if (task.baseActivity?.packageName == context.packageName) {
                // Only the top activity of each of up to 32 of the app's tasks is checked, by
                // fully qualified class name.
                task.topActivity?.className == SplashActivity::class.java.name ||
                    task.topActivity?.className == LanguageSelectionActivity::class.java.name ||
                    task.topActivity?.className == AcceptTermsActivity::class.java.name ||
                    task.topActivity?.className == ConsentWebViewActivity::class.java.name ||
                    task.topActivity?.className == PDFWebViewActivity::class.java.name ||
                    task.topActivity?.className == SubscribeProcessActivity::class.java.name ||
                    task.topActivity?.className == SubscribeOtpActivity::class.java.name ||
                    task.topActivity?.className == SubscribeTermsActivity::class.java.name ||
                    task.topActivity?.className == PlernLoginSelectionActivity::class.java.name ||
                    task.topActivity?.className == PlernStartupSelectionActivity::class.java.name ||
                    task.topActivity?.className == RichLoginSelectionActivity::class.java.name ||
                    task.topActivity?.className == HPRegistrationSelectionActivity::class.java.name ||
                    task.topActivity?.className == CreateAccountActivity::class.java.name ||
                    task.topActivity?.className == EmailLoginActivity::class.java.name ||
                    task.topActivity?.className == ResetPasswordActivity::class.java.name ||
                    task.topActivity?.className == MobileVerifyActivity::class.java.name ||
                    task.topActivity?.className == MobileOtpActivity::class.java.name ||
                    task.topActivity?.className == EmailVerifyActivity::class.java.name ||
                    task.topActivity?.className == EmailOtpActivity::class.java.name ||
                    task.topActivity?.className == "app.browse.ShelfActivity" ||
                    task.topActivity?.className == "app.browse.SearchActivity" ||
                    task.topActivity?.className == HomeActivity::class.java.name ||
                    task.topActivity?.className == "app.player.PlayerActivity" ||
                    task.topActivity?.className == "app.player.LauncherActivity"
            } else false
        }

    /**
     * Unlike refreshTokenByDevice, this ignores any stored token and always requests a device
     * token with the flag set to true; the login refresh fallback is the same.
     */
    private fun refreshTokenWithSession(chain: Interceptor.Chain): Response {
        val authenticationToken = try {
            authService
                .authenticateDevice(
                    device.uniqueId, true)
                .doOnSuccess {
                    deviceRefreshed = true
                }
                .blockingGet()
        } catch (e: Exception) {
            if (hasLoginCredentials && !loginRefreshed) {
                try {
                    authService.refreshToken(device.uniqueId, device.token, currentUser!!.logins)
                    .blockingGet().also { loginRefreshed = true }
                } catch (e: Exception) {
                    refreshRejected = isHttpClientError(e)
                    null
                }
            }
            else null
        }

        return chainWithBearer(chain, authenticationToken?.accessToken)
    }

    /**
     * currentUser is non-null here because intercept calls this only when hasLoginCredentials is
     * true, which requires a stored user.
     */
    private fun retryWithLoginCredentials(chain: Interceptor.Chain): Response {
        val authenticationToken = try {
            authService
                .refreshToken(device.uniqueId, device.token, currentUser!!.logins)
                .blockingGet().also { loginRefreshed = true }
        } catch (e: Exception) { refreshRejected = isHttpClientError(e); null }
        return chainWithBearer(chain, authenticationToken?.accessToken)
    }

    /**
     * Copies the chain's request and sets the Authorization header, replacing any value it already
     * had, then sends it down the chain.
     */
    private fun chainWithBearer(chain: Interceptor.Chain, token: String?): Response =
        chain.proceed(
            chain.request().newBuilder().apply {
                header("Authorization", "Bearer $token")
            }.build()
        )

}
