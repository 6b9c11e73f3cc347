package app.sync2

/**
 * Passes on the token a step started from, in place of the step's result (kind 3 a device login,
 * kind 7 a device registration); kind 6 (over a sign-in facade and the device) is not known yet.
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
        else -> throw IllegalArgumentException(kind.toString())
    }
}
