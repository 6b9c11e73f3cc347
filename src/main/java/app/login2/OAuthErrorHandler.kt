/*
 * Handles a failed login by its OAuth error code and, for other types, refreshes a User; as a
 * consumer it records the user's id for analytics. Type 0 turns the error into a Single status: 6,
 * 7, or a relogin chain for a device conflict.
 */
package app.login2

import com.galraro.data.user.model.User
import com.galraro.data.user.UserRepositoryImpl
import app.core.Dispatcher2
import app.device.info.DeviceInfo
import app.helpers.parseOAuthError as toOAuthError
import app.sync2.UserResultMapper
import app.library.queries.RealmCache as AnalyticsContextImpl

class OAuthErrorHandler(private val flow: LoginFlow, private val type:Int) : io.reactivex.functions.Function<Any, Any> , io.reactivex.functions.Consumer<Any>{
  override fun apply(input: Any): Any {
    when(type) {
      0 -> {
        input as Throwable
        val errorModel = input.toOAuthError()
        // A missing or non-numeric errorCode, like an error that does not parse, ends at status 7.
        errorModel?.let { model ->
          model.errorCode?.toIntOrNull()?.let { errorCode ->
            if(errorCode == 600 || errorCode == 603) {
              return io.reactivex.Single.just(6)
            } else if(errorCode == 604) {
              // Code 604 carries the conflicting id before the first "|" of the description, so
              // "abc|def" gives "abc"; with no "|" the whole text is used, and a null description
              // throws.
              val conflictId = model.errorDescription!!.split("|").first()
              val device = (flow.deviceProvider as DeviceInfo).getDevice()
              val authenticated = ad.j((flow.userService as UserRepositoryImpl).getUserForDevice(device), LoginAuthStep(flow, device, 0), 0)
              val resolved = ad.j(authenticated, Dispatcher2(flow, conflictId, device, 2), 0)
              val loaded = ad.j(resolved, UserStatusStep(flow, 0), 0)
              val deviceToken = ad.j(loaded, DeviceAuthStep(flow, device, 0), 0)
              val localized = ad.j(deviceToken, LanguageSetStep(flow, device, 0), 0)
              val status = ad.h_2(localized, LoginSuccessHandler(flow, 0), 2).map(ErrorStatusMapper(flow))
              return ad.h_2(status, UserIdLoader(flow), 0)
            }
            return io.reactivex.Single.just(7)
          }
        }
        return io.reactivex.Single.just(7)
      }
      else -> {
        // Other types refresh the User by id and map the result with UserResultMapper(user, 4).
        input as User
        return flow.userService.refreshUser(input.userId).map(UserResultMapper(input, 4))
      }
    }
  }
  override fun accept(p1 : Any) {
    (flow.analyticsContext as AnalyticsContextImpl).setUserId((p1 as User).userId)
  }
}
