package app.sync2

/**
 * Passes on the token a step started from, in place of the step's result (kind 3 a device login,
 * kind 7 a device registration). Kind 6 (flatMap, over a sign-in facade and the device; the
 * device-code sign-in, TokenCallback): once the device is logged in, its token is registered as a
 * device login of the user (as DeviceRegistrationCheck does after its device login), then the
 * token is passed on.
 */
class DeviceTokenMapper(@JvmField val token: Any?, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    @JvmField var facade: Any? = null
    @JvmField var device: Any? = null

    constructor(facade: Any?, device: Any?, token: Any?, kind: Int) : this(token, kind) {
        this.facade = facade
        this.device = device
    }

    override fun apply(o: Any): Any = when (kind) {
        3, 7 -> token!!
        6 -> {
            val device = device as com.galraro.data.device.model.Device
            (facade as DeviceTokenRegistrar).registerDeviceToken(device.uniqueId, device.token).map { token!! }
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
