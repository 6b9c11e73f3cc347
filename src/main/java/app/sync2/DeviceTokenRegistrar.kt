package app.sync2

/**
 * A sign-in facade that can register this device's token as a device login of the signed-in user
 * (the device-code sign-in's UserAuthHolder); DeviceTokenMapper kind 6 registers through it.
 */
interface DeviceTokenRegistrar {
    fun registerDeviceToken(uniqueId: String, token: String): io.reactivex.Single<Boolean>
}
