/*
 * As a function it fetches the user named by an AuthenticationToken's userId; as a consumer it
 * clears the stored auth token.
 */
package app.login2

import com.galraro.data.authentication.model.AuthenticationToken
import app.dispatch3.UserFetcher

class UserIdLoader(private val flow : LoginFlow) : io.reactivex.functions.Consumer<Any> , io.reactivex.functions.Function<Any, Any>{
  override fun accept(p1 : Any) {
    flow.userStore.clearAuthToken()
  }

  override fun apply(input: Any): Any {
    input as AuthenticationToken
    // A null userId throws NullPointerException, which fails the stream instead of fetching a
    // user.
    return UserFetcher.fetchUser(flow.userService,
      input.userId ?: throw NullPointerException("failed to get userID"))
  }
}
