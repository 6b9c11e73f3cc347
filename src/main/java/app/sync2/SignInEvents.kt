package app.sync2

import app.analytics.AnalyticsTracker
import com.galraro.data.user.SessionManager2

/**
 * What the Facebook sign-in chain (FacebookLoginCallback, LoginErrorHandler) reports through
 * [UserSessionHolder] once it ends: a loaded user is logged as a Facebook login; a failure drops the
 * stored session and keeps the user record (SessionManager2.clear).
 */
class SignInEvents(private val analytics: AnalyticsTracker, private val session: SessionManager2) {
    fun onUserLoaded() = analytics.trackFacebookLogin()

    fun onError() = session.clear()
}
