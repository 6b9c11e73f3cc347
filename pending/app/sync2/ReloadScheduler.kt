/*
 * Works as a callback whose behaviour is set by the mode given at construction: as a consumer it
 * schedules a delayed action on the main thread, and as a function it starts a device sync or a
 * user reload.
 */
package app.sync2

import android.os.Handler
import android.os.Looper
import app.functional.ThrowingFunction
import app.functional.ValueConsumer
import com.galraro.data.device.model.Device
import runnables.DelayedAction

class ReloadScheduler(val owner: FamilyFacade, val mode: Int): ValueConsumer, ThrowingFunction {
    override fun accept(it: Any?) {
        // The incoming value is ignored; every call posts a new action to the main looper with a
        // 100 ms delay.
        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(owner, 4), 100)
    }

    override fun apply(it: Any?): Any? {
        return when (mode) {
            0 -> {
                // Mode 0 needs a List, and any other input throws ClassCastException; other modes
                // ignore the input.
                owner.deviceRepository.syncDevices((it as List<Device>))
            }
            else -> {
                owner.userRepository.getUserOrRefresh(true, false)
            }
        }
    }

}
