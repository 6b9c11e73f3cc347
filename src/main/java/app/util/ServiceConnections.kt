package app.util

import android.content.ComponentName

/** A bound service went away; the system drops the connection, so there is nothing left to do. */
@Suppress("UNUSED_PARAMETER")
fun serviceDisconnected(name: ComponentName?) {
}
