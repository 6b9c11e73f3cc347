package app.helpers

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object BuildVersions {
    init {
        // Reads the SDK extension version of each level once on API 30 and above.
        val sdkInt = Build.VERSION.SDK_INT
        // All four checks use 30 because SdkExtensions exists only on API 30 and above,
        // even for the higher levels.
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(30)
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(31)
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(33)
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(1000000)
        }
    }

    // Also true on a pre-release build whose codename sorts at or after Tiramisu.
    @JvmStatic
    fun isAtLeastTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 &&
            "REL" != Build.VERSION.CODENAME &&
            Build.VERSION.CODENAME.uppercase(Locale.ROOT)
                .compareTo("Tiramisu".uppercase(Locale.ROOT)) >= 0
}
