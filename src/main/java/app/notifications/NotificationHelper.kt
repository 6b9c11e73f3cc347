package app.notifications

import android.app.Activity
import androidx.core.app.ActivityCompat

object NotificationHelper {
    /** The user has already turned the notification prompt down once, so it is not shown again. */
    @JvmStatic
    fun shouldSkipPrompt(activity: Activity): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")
}
