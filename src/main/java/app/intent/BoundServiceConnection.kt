package app.intent

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.sync.notification.SyncServiceBinder

/** A connection that hands the bound service itself, taken from the service's binder, to [onServicesBound]. */
interface BoundServiceConnection<T> : ServiceConnection {

    fun onServicesBound(service: T)

    @Suppress("UNCHECKED_CAST")
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        onServicesBound((binder as SyncServiceBinder).service as T)
    }

    override fun onServiceDisconnected(name: ComponentName?) {}
}
