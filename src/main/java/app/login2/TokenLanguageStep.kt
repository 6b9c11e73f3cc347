/*
 * Type 0 registers the device and maps the result with DeviceTokenMapper, passing it the incoming
 * AuthenticationToken and 7; other types ignore the input and update the user's language to the
 * device language.
 */
package app.login2

import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.user.UserRepositoryImpl
import app.sync2.DeviceTokenMapper

class TokenLanguageStep(private val flow: LoginFlow, private val device: Device, private val type: Int) : io.reactivex.functions.Function<Any, Any> {
  override fun apply(input: Any): Any {
   when(type) {
     0 -> {
       input as AuthenticationToken
       return flow.userService.registerDevice(device).map(DeviceTokenMapper(input, 7))
     }
     else -> {
       return (flow.userService as UserRepositoryImpl).updateLanguage(device.language)
     }
   }
  }
}
