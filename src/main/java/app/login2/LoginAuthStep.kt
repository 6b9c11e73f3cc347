/*
 * Builds the token step of a login chain: type 0 refreshes the token from a User's logins, and
 * other types add the token's uniqueName to the account as an MSISDN login.
 */
package app.login2

import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.user.model.LoginType
import com.galraro.data.user.model.User
import com.galraro.data.user.UserRepositoryImpl
import app.sync2.TokenEmitter

class LoginAuthStep(private val flow : LoginFlow, private val device : Device, private val type : Int) : io.reactivex.functions.Function<Any, Any> {
  override fun apply(input: Any): Any {
   when(type) {
     0 -> {
       input as User
       return flow.authService.refreshToken(device.uniqueId, device.token, input.logins)
     }
     else -> {
       input as AuthenticationToken
       // A null or blank uniqueName throws here, so the stream fails before addLogin is called and
       // the !! below cannot fail.
       if(input.uniqueName.isNullOrBlank()) {
         throw NullPointerException("failed to get msisdn")
       }
       return flow.userService.addLogin(input.uniqueName!!, device.token, LoginType.MSISDN).map(TokenEmitter(input, 5))
     }
   }
  }

}
