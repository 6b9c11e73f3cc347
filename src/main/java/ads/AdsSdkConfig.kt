package ads

import com.google.android.gms.internal.ads.zzbga

/** The ads SDK's settings, read through its flag reader. */
class AdsSdkConfig {
    @JvmField
    val flags = zzbga()

    companion object {
        @JvmField
        val instance = AdsSdkConfig()
    }
}
