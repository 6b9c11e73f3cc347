/*
 * Turns the previous login result into a device-login call, choosing the expected input type and
 * the service call by type.
 */
package app.login2

import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.user.model.User
import app.sync2.TokenPassthrough
import app.dispatch3.UserFetcher

class DeviceAuthStep(private val flow : LoginFlow, private val device : Device, private val type: Int) : io.reactivex.functions.Function<Any, Any> {
  override fun apply(input: Any): Any {
    when(type) {
      0 -> {
        input as User
        return flow.authService.loginDevice(device.uniqueId, input.country)
      }
      else -> {
        // Other types need an AuthenticationToken, which is handed to TokenPassthrough with 2
        // together with the device-login result.
        input as AuthenticationToken
        return UserFetcher.loginWithDevice(flow.userService, device.uniqueId, device.token).map(TokenPassthrough(input, 2))
      }
    }
  }
}
