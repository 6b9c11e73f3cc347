package g8

/** What the app asks of the device it runs on; app.device.info.DeviceInfo is the one implementation. */
interface DeviceRepository {
    fun hasNetworkConnection(): Boolean

    /** This device as the backend knows it. */
    fun currentDevice(): com.galraro.data.device.model.Device
}
