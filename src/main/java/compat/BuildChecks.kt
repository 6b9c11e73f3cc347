package compat

import android.os.Build

/** Platform checks the screens make before binding the sync service. */
object BuildChecks {
    /** From Android 14 the screens bind the sync service with explicit flags (auto-create and important). */
    @JvmStatic
    fun requiresBindFlags(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
}
