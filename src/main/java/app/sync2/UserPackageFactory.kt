/*
 * Serves two separate jobs through the same five fields. One constructor prepares a package
 * setting save that runs for each emitted user. The other gathers inputs for an ExoPlayer
 * DefaultBandwidthMeter, which create then builds. apply casts source to
 * PackagePurchaseDependencies and create casts it to Context, so each method works only on an
 * instance from its matching constructor and fails with ClassCastException otherwise.
 */
package app.sync2

import android.content.Context
import android.content.ContextWrapper
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.SparseArray
import app.device.info.DeviceInfo as DeviceStore
import app.helpers.ViewUtils as DeviceLookup
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Clock
import com.galraro.data.user.model.User
import java.util.Locale

class UserPackageFactory : io.reactivex.functions.Function<User, Any>
{
    val source: Any
    val data: Any
    val index: Int
    val settings: Any
    val enabled: Boolean

    constructor(source: PackagePurchaseDependencies, data: String, index: Int, enabled: Boolean, settings: String)
    {
        this.source = source
        this.data = data
        this.index = index
        this.enabled = enabled
        this.settings = settings
    }

    constructor(wrapper: ContextWrapper)
    {
        source = wrapper.applicationContext
        val manager = wrapper.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        var countryIsoCode: String? = manager?.networkCountryIso
        // Fall back to the device locale when no network country is known
        if (manager == null || TextUtils.isEmpty(countryIsoCode)) {
            countryIsoCode = Locale.getDefault().country
        }
        // Locale.US keeps the uppercase key independent of the device's own locale rules.
        countryIsoCode = countryIsoCode?.uppercase(Locale.US)

        // An unknown or empty country code yields no groups, so takeIf gives null and every table
        // is then read at index 2.
        var priceTiers = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_COUNTRY_GROUPS.get(countryIsoCode ?: "").toIntArray().takeIf { it.isNotEmpty() }
        if (priceTiers == null) {
            priceTiers = intArrayOf(2, 2, 2, 2)
        }

        // Keys 3, 4 and 5 get the 2G, 3G and 4G entries for their tiers, keys 2 and 7 both get the
        // WIFI entry for the first tier, and key 0 gets a fixed 1000000.
        val estimates = SparseArray<Long>(6)
        estimates.append(0, 1000000L)
        val primaryEstimates = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI
        estimates.append(2, primaryEstimates[priceTiers[0]])
        estimates.append(3, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_2G[priceTiers[1]])
        estimates.append(4, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_3G[priceTiers[2]])
        estimates.append(5, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_4G[priceTiers[3]])
        estimates.append(7, primaryEstimates[priceTiers[0]])
        data = estimates
        index = 2000
        settings = Clock.DEFAULT
        enabled = true
    }

    fun create(): DefaultBandwidthMeter
    {
        // The meter is the library's own: its builder takes the estimates per network type, the
        // window weight, the clock and the reset flag gathered above.
        val builder = DefaultBandwidthMeter.Builder(source as Context)
            .setSlidingWindowMaxWeight(index).setClock(settings as Clock).setResetOnNetworkTypeChange(enabled)
        val estimates = data as SparseArray<Long>
        // Passes every stored key and estimate to the builder in the array's key order.
        for (i in 0 until estimates.size()) {
            builder.setInitialBitrateEstimate(estimates.keyAt(i), estimates.valueAt(i))
        }
        return builder.build()
    }

    override fun apply(subscriber: User): Any
    {
        val dependencies = source as PackagePurchaseDependencies
        val packages = dependencies.packageRepository
        val devices = subscriber.devices
        // Looks up a device id from the current device and the user's device list, then saves the
        // stored setting strings, index and flag under it.
        val deviceId = DeviceLookup.findDeviceId((dependencies.deviceRepository as DeviceStore).getDevice(), devices)
        return packages.saveSetting(data as String, index, deviceId, enabled, settings as String)
    }
}
