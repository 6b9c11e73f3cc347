package app.sync2

/**
 * Passes on the token a device login started from, in place of the login's result (kind 3, as
 * LoginFlow's TokenPassthrough); kind 6 (over a sign-in facade and the device) is not known yet.
 */
class DeviceTokenMapper(@JvmField val token: Any?, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    @JvmField var facade: Any? = null
    @JvmField var device: Any? = null

    constructor(facade: Any?, device: Any?, token: Any?, kind: Int) : this(token, kind) {
        this.facade = facade
        this.device = device
    }

    override fun apply(o: Any): Any = when (kind) {
        3 -> token!!
        else -> throw IllegalArgumentException(kind.toString())
    }
}
