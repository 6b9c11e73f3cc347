package app.sync2

import com.galraro.data.device.model.Device

/**
 * Start-up sign-in step of a device login as a family profile (kinds 0 and 1) or by header
 * enrichment (kind 2); no kind is known yet.
 */
class DeviceProfileStep(
    @JvmField val facade: AccountManager,
    @JvmField val device: Device,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = throw IllegalArgumentException(kind.toString())
}
