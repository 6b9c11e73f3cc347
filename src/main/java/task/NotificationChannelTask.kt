package task

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI
import java.util.concurrent.Callable

/**
 * Creates the notification channel CleverTap's push messages are posted to (kind 12): the app's
 * own channel, named after the app.
 */
class NotificationChannelTask(
    private val kind: Int,
    private val context: Context,
    private val cleverTapApi: CleverTapAPI
) : Callable<Void?> {
    override fun call(): Void? {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name = context.applicationInfo.loadLabel(context.packageManager)
        manager.createNotificationChannel(NotificationChannel(context.packageName, name, NotificationManager.IMPORTANCE_DEFAULT))
        return null
    }
}
