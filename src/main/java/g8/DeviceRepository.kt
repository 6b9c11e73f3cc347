package g8

/** What the app asks of the device it runs on; app.device.info.DeviceInfo is the one implementation. */
interface DeviceRepository {
    fun hasNetworkConnection(): Boolean

    /** This device as the backend knows it. */
    fun currentDevice(): com.galraro.data.device.model.Device

    /** Whether the active network goes over wifi (the download screens ask before downloading). */
    fun isWifiConnected(): Boolean

    /** Asked, its answer unused, when a download is refused for want of wifi. */
    fun isEmulator(): Boolean
}
