package observers

import android.app.Application
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tells the app's visibility receiver when the whole app moves to the foreground or background
 * (the process lifecycle's start and stop).
 */
class AppLifecycleObserver(private val application: Application) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = send(true)

    override fun onStop(owner: LifecycleOwner) = send(false)

    private fun send(foreground: Boolean) {
        application.sendBroadcast(Intent()
            .setClassName(application, "com.galraro.service.appstatus.ApplicationVisibilityReciever")
            .putExtra("move_to_foreground", foreground))
    }
}
