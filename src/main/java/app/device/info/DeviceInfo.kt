package app.device.info

import android.content.Context
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import app.helpers.locale
import app.secureprefs.EncryptedPreferences
import app.helpers.SystemServices
import com.galraro.data.device.model.Device
import g8.DeviceRepository
import java.util.TimeZone
import java.util.UUID

/**
 * This device as the backend knows it: a unique id and a secret token made on first use and kept in the
 * "<package>_device" store (where LegacyDatabaseMigrator moves an older install's values), with the
 * hardware, system, app version, carrier, country and language read when a Device is asked for.
 */
class DeviceInfo(val context: Context) : DeviceRepository {

    val preferences = EncryptedPreferences(context, "${context.packageName}_device")

    val uniqueId: String
        get() = stored("unique_id")

    /** A link that opened the app before it could be shown, kept until the landing screen opens it. */
    var delayedDeeplink: String?
        get() = preferences.readString("delayed_deeplink")
        set(value) {
            if (value == null) preferences.removeKey("delayed_deeplink") else preferences.putEncrypted("delayed_deeplink", value)
        }

    override fun currentDevice(): Device = getDevice()

    fun getDevice(): Device {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val locale = context.locale
        return Device(
            uniqueId,
            stored("token"),
            "Android",
            "${Build.MANUFACTURER} ${Build.MODEL}",
            "Android",
            Build.VERSION.RELEASE,
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
            Build.MANUFACTURER,
            Build.BRAND,
            telephony?.networkOperatorName ?: "",
            locale.country.ifEmpty { null },
            locale.language,
            TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000,
            null
        )
    }

    /** True once the device has been activated by a header-enriched sign-in. */
    fun isActivated(): Boolean = preferences.readString("activated")?.toBoolean() ?: false

    /** True once the first launch has been marked done. */
    fun isFirstLaunchDone(): Boolean = preferences.readString("first_launch_done")?.toBoolean() ?: false

    fun markFirstLaunchDone() {
        preferences.putEncrypted("first_launch_done", true.toString())
    }

    override fun hasNetworkConnection(): Boolean {
        val manager = SystemServices.connectivityManager(context)
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Whether the active network goes over wifi. */
    override fun isWifiConnected(): Boolean {
        val manager = SystemServices.connectivityManager(context)
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /** Whether the app runs on an emulator: its build names a generic or SDK device. */
    override fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")

    /** The stored value of the key, made (a random UUID) and stored on first use. */
    private fun stored(key: String): String =
        preferences.readString(key) ?: UUID.randomUUID().toString().also { preferences.putEncrypted(key, it) }
}
