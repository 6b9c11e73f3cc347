package app.sync2

/**
 * A device-login step holding the token the login started from (kind 3: after a device login;
 * kind 6 also over a sign-in facade and the device); no kind is known yet.
 */
class DeviceTokenMapper(@JvmField val token: Any?, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    @JvmField var facade: Any? = null
    @JvmField var device: Any? = null

    constructor(facade: Any?, device: Any?, token: Any?, kind: Int) : this(token, kind) {
        this.facade = facade
        this.device = device
    }

    override fun apply(o: Any): Any = throw IllegalArgumentException(kind.toString())
}
