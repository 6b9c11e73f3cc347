/*
 * Kind 0 registers the device with the user data repository and then emits the authentication
 * token it received, so the token continues down the chain. Any other kind ignores its input and
 * returns the repository's setLanguage call for the device's language.
 */
package app.sync2

import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.user.UserDataRepository

class DeviceRegistration(val owner: AuthHelper, val device: Device, val kind: Int) : io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        if (kind == 0) {
            val owner = this.owner
            val token = t as AuthenticationToken
            // The map drops registerDevice's own result and puts the token in its place.
            return ((owner.userRepository as UserDataRepository).registerDevice(device))
                    .map { token }
        } else {
            val object_instance = this
            return (object_instance.owner.userRepository as UserDataRepository).setLanguage(device.language)
        }
    }
}
