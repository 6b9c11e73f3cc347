/*
 * Drives a login of type "RBD" or "HHE" by chaining the step classes of this package into one
 * reactive stream and reporting progress as an Int status through a callback. start stores the
 * type and callback and resets the status before run builds the chain. Steps take the previous
 * result as Any and cast it to what they expect. run sets status 1, and the handlers passed to
 * subscribeBy set the later values through setStatus.
 */
package app.login2

import com.galraro.data.user.UserRepositoryImpl
import com.galraro.data.user.SessionManager2
import com.galraro.data.authentication.AuthRepository
import app.galsalin.AppConfig
import app.analytics.AnalyticsTracker
import app.device.info.DeviceInfo
import g8.AnalyticsContext
import g8.DeviceRepository
import com.galraro.data.user.UserRepository
import app.helpers.applySchedulers
import app.helpers.subscribeBy

class LoginFlow(val config: AppConfig, val navigator : AnalyticsTracker, val authService: AuthRepository, val userStore : SessionManager2, val deviceProvider : DeviceRepository, val analyticsContext : AnalyticsContext, val userService : UserRepository) {
  /**
   * Holds the current status: 0 before a run and 1 once run starts.
   */
  var status = 0
  lateinit var  type : String
  /**
   * start is the only place that sets these lateinit fields, so calling setStatus or run before
   * start throws UninitializedPropertyAccessException.
   */
  lateinit var onStatusChange : (Int, Boolean) -> Unit

  /**
   * The status property already generates a JVM setter named setStatus, so this function needs a
   * different JVM name to avoid a signature clash.
   */
  @JvmName("updateStatus")
  fun setStatus(status: Int) {
    this.status = status
    onStatusChange.invoke(status, false)
  }

 fun start(type: String, onStatusChange : (Int , Boolean) -> Unit) {
   this.type = type
   this.onStatusChange = onStatusChange
   this.status = 0
   onStatusChange.invoke(0, true)
   // The callback may change the status while it handles (0, true), so the chain runs only if the
   // status is still 0 afterwards.
   if(this.status == 0) run()
 }

  // ad.j with 0 flat-maps and with 2 resumes on error; ad.h_2 with 2 runs on success and with 0 on error
  fun run() {
    setStatus(1)
    if(type == "RBD") {
      val device = (deviceProvider as DeviceInfo).getDevice()
      val authenticated = ad.j((userService as UserRepositoryImpl).getUserForDevice(device), MsisdnDecryptStep(this, device, 1), 0)
      val refreshed = ad.j(authenticated, OAuthErrorHandler(this, 2), 0)
      val saved = ad.h_2(refreshed, UserStatusStep(this, 2), 2)
      val localized = ad.j(saved, TokenLanguageStep(this, device, 1), 0)
      val tracked = ad.h_2(localized, LoginSuccessHandler(this, 2), 2)
      ad.h_2(tracked, ErrorStatusMapper(this), 0).applySchedulers().subscribeBy(
        StatusUpdater(this, 2),
        StatusUpdater(this, 3))
    }else if(type == "HHE") {
      val device = (deviceProvider as DeviceInfo).getDevice()
      val encryptedMsisdn = (userService as UserRepositoryImpl).getEncryptedMsisdn(config.msisdnEndpoint)
      val msisdnToken = ad.j(encryptedMsisdn, MsisdnDecryptStep(this, device, 0), 0)
      val registered = ad.j(msisdnToken, TokenLanguageStep(this, device, 0), 0)
      val loggedIn = ad.j(registered, LoginAuthStep(this, device, 1), 0)
      val linked = ad.j(loggedIn, DeviceAuthStep(this, device, 1), 0)
      val loaded = ad.j(linked, UserIdLoader(this), 0)
      val localized = ad.j(loaded, LanguageSetStep(this, device, 1), 0)
      val mapped = ad.h_2(localized, OAuthErrorHandler(this, 1), 2).map(UserStatusStep(this, 1))
      val cleared = ad.h_2(mapped, LoginSuccessHandler(this, 1), 0)
      ad.j(cleared, OAuthErrorHandler(this, 0), 2).applySchedulers().subscribeBy(
        StatusUpdater(this, 0),
        StatusUpdater(this, 1)
      )
    } else {
      throw IllegalStateException("unknown type")
    }
  }
}
