/*
 * Maps an authentication token to a user fetch for its userId, and throws NullPointerException
 * when the id is null; as a Consumer it takes a throwable and passes nothing on.
 */
package app.sync2

import app.dispatch3.UserFetcher
import com.galraro.data.authentication.model.AuthenticationToken

class AuthTokenUserMapper(val authHelper: AuthHelper)
  : io.reactivex.functions.Consumer<Throwable>, io.reactivex.functions.Function<AuthenticationToken, Any> {

  override fun accept(t: Throwable) {
    authHelper.errorHandler.javaClass
  }

  @Throws(Throwable::class)
  override fun apply(s: AuthenticationToken): Any = UserFetcher.fetchUser(
      authHelper.userRepository,
      s.userId ?: throw NullPointerException("failed to get userID")
  )
}
