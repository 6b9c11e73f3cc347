/*
 * Adapts authentication results in reactive chains, with the constructor's kind choosing what
 * apply does. As a Consumer it migrates the cache to the user's id and then tells the session
 * listener the user changed. Kind 0 turns a token into a user fetch, and kind 3 hands off to
 * UserOnboardingCheck kind 0. Every other kind, including the kind 2 instance this class builds
 * inside its own 604 chain, treats the input as an authentication failure. That path maps OAuth
 * codes 604, 603 and 600 to a creation status or a device registration flow, and re-emits any
 * other error.
 */
package app.sync2

import app.sync2.PurchaseDependencies as AuthHandler
import account.creation.AccountCreationStatus
import account.creation.CreationStatus
import app.device.info.DeviceInfo
import app.dispatch3.UserFetcher
import app.library.queries.RealmCache
import app.helpers.ViewUtils as Extensions
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User

class AuthResultHandler(val handler: AuthHandler, val kind: Int) :
    io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<User> {

  /**
   * The one-capture form the subscription process chains after the language update: kind 3, the
   * updated user paired with its onboarding flag (UserOnboardingCheck kind 0's check).
   */
  constructor(handler: AuthHandler) : this(handler, 3)

  /**
   * The analytics object must be a RealmCache, or the cast throws before the listener is told
   * anything.
   */
  override fun accept(user: User) {
      (handler.analytics as RealmCache).migrateRealm(user.userId)
      handler.sessionListener.onUserChanged()
  }

  @Throws(Throwable::class)
  override fun apply(t: Any): Any {
    return when (kind) {
      0 -> {
        // A token with a null userId throws NullPointerException here, so no user fetch is
        // started.
        val token = t as AuthenticationToken
        UserFetcher.fetchUser(handler.userRepository, token.userId ?: throw NullPointerException("failed to get userID"))
      }
      3 -> UserOnboardingCheck(handler, 0).apply(t)!!
      else -> {
          val e = t as Throwable
          // Runs before the error is inspected, so the failure is reported even when the error is
          // then turned into a status.
          handler.authStateListener.onAuthFailed()
        val error = Extensions.toOAuthError(e)
        if (error != null) {
          val errorCode = error.errorCode
          // A code such as "604" parses to 604, while a code that is not a number, such as "abc",
          // becomes null and ends in Single.error below.
          val oAuthErrorCode = if (errorCode != null)
            errorCode.toIntOrNull()
          else null
          if (oAuthErrorCode != null && oAuthErrorCode.toInt() == 604) {
            // While device registration is disabled, code 604 skips registration and yields
            // SERVICE_NOT_AVAILABLE carrying 604.
            return if (handler.featureFlags.isDeviceRegistrationDisabled) {
              io.reactivex.Single.just(AccountCreationStatus(CreationStatus.SERVICE_NOT_AVAILABLE, oAuthErrorCode))
            } else {
              val errorDescription = error.errorDescription!!
              // The description must be non-null or the !! throws; only the text before the first
              // "|" is kept, so "x|y" gives "x", and text with no "|" is kept whole.
              val oauthError = errorDescription.split("|").first()
              val d = (handler.deviceRepository as DeviceInfo).getDevice()
              val registered = (handler.userRepository as UserRepository).registerDevice(d)
              // Each step receives the previous step's result, so the order runs from registration
              // through user data, devices, login, device login and language conflict.
              val withUserData = ad.j(registered, UserDataMapper(18, handler, d), 0)
              val withDevices = ad.j(withUserData, DevicesMapper(handler, oauthError, d, 5), 0)
              val afterLoginStep = ad.j(withDevices, LoginStepMapper(handler, 1), 0)
              val afterDeviceReg = ad.j(afterLoginStep, DeviceRegMapper(handler, d, 1), 0)
              val afterLoginFlow = ad.j(afterDeviceReg, LoginFlowMapper(handler, 1), 0)
              val afterDeviceLogin = ad.j(afterLoginFlow, ConflictLanguageMapper(handler, d, 1), 0)
              val loggedIn = ad.h_2(afterDeviceLogin, AuthResultHandler(handler, 2), 2).map(CreationResultMapper(handler, 1))
              ad.h_2(loggedIn, PreferencesHandler(handler), 0)
            }
          }

          // Codes 603 and 600 never try registration and map straight to SERVICE_NOT_AVAILABLE
          // with their own code.
          if (oAuthErrorCode != null && oAuthErrorCode.toInt() == 603 || oAuthErrorCode != null && oAuthErrorCode.toInt() == 600) {
            return io.reactivex.Single.just(AccountCreationStatus(CreationStatus.SERVICE_NOT_AVAILABLE, oAuthErrorCode))
          }
        }

      // Errors that are not OAuth errors, or that carry any other code, reach this point and are
      // passed on unchanged.
      return io.reactivex.Single.error<Any>(e)
      }
    }
  }
}
