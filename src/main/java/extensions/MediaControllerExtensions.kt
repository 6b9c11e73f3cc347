package extensions

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import kotlin.reflect.KClass

/** The queue position of the item this metadata describes (the ad dialog keeps it to see the item change). */
val MediaMetadataCompat.queueId: Int get() = getLong(METADATA_KEY_QUEUE_ID).toInt()

const val METADATA_KEY_QUEUE_ID = "queue_id"

/**
 * Connects to [service]'s media session and runs [block] on a controller of it once connected;
 * the connection is closed after the block has run.
 */
fun Context.runWhenReady(service: KClass<out Service>, block: MediaControllerCompat.() -> Any?) {
    var browser: MediaBrowserCompat? = null
    browser = MediaBrowserCompat(this, ComponentName(this, service.java), object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            val connected = browser ?: return
            MediaControllerCompat(this@runWhenReady, connected.sessionToken).block()
            connected.disconnect()
        }
    }, null)
    browser.connect()
}
