package actions

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.Callable

/** Startup work run off the main thread; kind 9 fetches the device's push (FCM) token. */
class StartupCallable(private val kind: Int, private val marker: Byte) : Callable<Any> {
    override fun call(): Any = Tasks.await(FirebaseMessaging.getInstance().token)
}
