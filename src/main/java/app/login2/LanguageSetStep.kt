/*
 * Ignores its input and updates the user's language to the device language, returning that call's
 * result as the next step.
 */
package app.login2

import com.galraro.data.device.model.Device
import com.galraro.data.user.UserRepositoryImpl

class LanguageSetStep(private val flow: LoginFlow, private val device: Device, private val type:Int) : io.reactivex.functions.Function<Any, Any> {
  override fun apply(input: Any): Any {
   when(type) {
     0 -> {
       // The cast to UserRepositoryImpl throws ClassCastException for any other UserRepository
       // implementation.
       return (flow.userService as UserRepositoryImpl).updateLanguage(device.language)
     }
     else -> {
       return (flow.userService as UserRepositoryImpl).updateLanguage(device.language)
     }
   }
  }
}
