package services

import android.content.ComponentName
import platform.ServiceUtils

/** What the player's service connections do when their service goes away. */
fun ComponentName.handleServiceDisconnected() = ServiceUtils.onServiceDisconnected(this)
