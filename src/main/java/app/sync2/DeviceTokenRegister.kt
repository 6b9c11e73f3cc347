/*
 * Every kind takes an authentication token, runs a device call and then emits that same token.
 * Kind 0 logs in through UserFetcher.loginWithDevice with the device's unique id and token. Any
 * other kind registers the device with the user data repository.
 */
package app.sync2

import app.dispatch3.UserFetcher
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.user.UserDataRepository

class DeviceTokenRegister(val owner: AuthHelper, val device: Device, val kind: Int) : io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(it: Any?): Any? {
        // The cast runs before the kind check, so every kind needs an AuthenticationToken as
        // input.
        val tokenObj = it as AuthenticationToken
        if (kind ==0) {
            return UserFetcher.loginWithDevice(
                    owner.userRepository,
                    device.uniqueId,
                    device.token
            ).map { tokenObj }
        } else {
            return ((owner.userRepository as UserDataRepository).registerDevice(device))
                    .map {
                        tokenObj
                    }
        }
    }
}
