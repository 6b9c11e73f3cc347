/*
 * Sends the captured device's language to the gateway's updateLanguage when a User arrives. Both
 * mode branches behave identically.
 */
package app.sync2

import app.sync2.UserSessionHolder as UserPlaybackHolder
import com.galraro.data.device.model.Device
import com.galraro.data.user.model.User

class UserLanguageUpdater(
    private val owner: UserPlaybackHolder,
    private val device: Device,
    private val mode: Int
) : io.reactivex.functions.Function<Any, Any> {

    public override fun apply(o: Any): Any {
        when (mode) {
            0 -> {
                // The cast makes a non-User input fail with ClassCastException before the gateway
                // is called.
                o as User
                return owner.gateway.updateLanguage(device.language)
            }

            else -> {
                o as User
                return owner.gateway.updateLanguage(device.language)
            }
        }
    }
}
