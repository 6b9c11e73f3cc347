package platform

import android.os.Build

/** What the running Android version allows the app to do. */
object PlatformVersion {
    /**
     * Whether the sync service may be bound as important: from Android 8.0 on, a bound background
     * service keeps running only while its client binds it at its own priority.
     */
    @JvmStatic
    fun isSyncSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
