/*
 * Starts the authentication stream: type 0 logs in with the encrypted MSISDN string from the
 * previous step, and other types refresh the token from a User's logins and map the result with
 * UserResultMapper(user, 5).
 */
package app.login2

import com.galraro.data.device.model.Device
import com.galraro.data.user.model.User
import app.sync2.UserResultMapper

class MsisdnDecryptStep(private val flow : LoginFlow, private val device : Device, private val type: Int ) : io.reactivex.functions.Function<Any, Any> {
  override fun apply(input: Any): Any {
    when(type) {
      0 -> {
        return flow.authService.loginWithEncryptedMsisdn(device.uniqueId, input as String)
      }
      else -> {
        input as User
        return flow.authService.refreshToken(device.uniqueId, device.token, input.logins).map(UserResultMapper(input, 5))
      }
    }
  }
}
