package g8

/** What the app asks of the device it runs on; app.device.info.DeviceInfo is the one implementation. */
interface DeviceRepository {
    fun hasNetworkConnection(): Boolean
}
