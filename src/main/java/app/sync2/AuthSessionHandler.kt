/*
 * Maps a value to the next step of a sign-in or data flow, chosen by mode: tracks looked up by id,
 * a user refresh from a token, or a login by device.
 */
package app.sync2

import app.functional.ThrowingFunction
import com.galraro.data.authentication.model.AuthenticationToken
import io.reactivex.Observable.empty

class AuthSessionHandler(val owner: FamilyFacade, val mode: Int) :ThrowingFunction {
    override fun apply(it: Any?): Any? {
        return when (mode) {
            0 -> {
                owner.cache.getTracksByIds((it as List<Int>))
            }
            1 -> {
                // A token with a null userId throws NullPointerException, which fails the stream
                // instead of refreshing with no id.
                owner.userRepository.refreshUser((it as AuthenticationToken).userId?:throw NullPointerException("failed to get userID"))
            }
            else -> {
                // Any mode other than 0 or 1 needs a Boolean: true logs in with this device's
                // info, and false returns an empty Observable, so nothing follows downstream.
                if (it as Boolean) {
                    owner.userRepository.loginByDevice((owner.deviceInfo.getDevice()))
                } else {
                    empty<Any>()
                }
            }
        }
    }
}
