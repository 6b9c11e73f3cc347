/*
 * Maps a User to status 4 if it has an active subscription or none is required, else to 5; as a
 * consumer it clears the stored auth token.
 */
package app.login2

import com.galraro.data.user.model.User

class ErrorStatusMapper(private val flow : LoginFlow) : io.reactivex.functions.Function<Any, Any> , io.reactivex.functions.Consumer<Any>{
  override fun apply(input: Any): Any {
    input as User
    return if(input.hasActiveSub ||
          !flow.config.subscriptionRequired) {
          4
    } else {
          5
    }
  }

  override fun accept(p1 : Any) {
    flow.userStore.clearAuthToken()
  }
}
