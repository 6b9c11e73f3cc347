/*
 * Type 0 fetches the user for an AuthenticationToken's userId, and other types map a User to
 * status 4 or 5 from the subscription check; as a consumer it saves the User through updateUser.
 */
package app.login2

import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.model.User
import com.galraro.data.user.UserRepositoryImpl
import app.dispatch3.UserFetcher

class UserStatusStep(private val flow : LoginFlow, private val type : Int) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {
  override fun apply(input: Any): Any {
    when(type) {
      0 -> {
        input as AuthenticationToken
        return UserFetcher.fetchUser(flow.userService,
            input.userId ?: throw NullPointerException("failed to get userID") ,
            )
      }
      else -> {
        // For example, hasActiveSub false with subscriptionRequired true gives 5, and flipping
        // either of them gives 4.
        input as User
        // 5 when a subscription is required but missing, else 4
        return if(input.hasActiveSub ||
          !flow.config.subscriptionRequired) {
          4
        } else {
          5
        }
      }
    }
  }

  override fun accept(p1 : Any) {
    flow.userService.updateUser(p1 as User)
  }
}
