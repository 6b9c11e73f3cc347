package app.helpers

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.io.File

/**
 * True on a build signed with test keys or with an `su` binary on the usual paths, or when this app
 * may install packages from outside the store.
 */
fun isDeviceRootedOrHasUnknownSources(context: Context): Boolean {
    val rooted = Build.TAGS?.contains("test-keys") == true ||
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk").any { File(it).exists() }
    val unknownSources = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.packageManager.canRequestPackageInstalls()
    } else {
        @Suppress("DEPRECATION")
        Settings.Secure.getInt(context.contentResolver, Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1
    }
    return rooted || unknownSources
}
