/*
 * Runs side effects after a successful login step, by type: 0 records the user id for analytics
 * and tracks a relogin, 1 clears the stored auth token, and any other type records the id, tracks
 * a login and syncs the user.
 */
package app.login2

import com.galraro.data.user.model.User
import com.galraro.data.user.UserRepositoryImpl
import app.library.queries.RealmCache as AnalyticsContextImpl

class LoginSuccessHandler(private val flow: LoginFlow, private val type: Int) : io.reactivex.functions.Consumer<Any> {
  override fun accept(p1 : Any) {
    when (type) {
      0 -> {
        p1 as User
        (flow.analyticsContext as AnalyticsContextImpl).setUserId(p1.userId)
        flow.navigator.trackRelogin()
      }
      1 -> {
        flow.userStore.clearAuthToken()
      }
      else -> {
        p1 as User
        (flow.analyticsContext as AnalyticsContextImpl).setUserId(p1.userId)
        flow.navigator.trackLogin()
        (flow.userService as UserRepositoryImpl).syncUser(p1.userId)
      }
    }
  }
}
