package app.queue

import android.content.Context

/**
 * The screen a saved queue is restored from (ServiceConnectionCallback 3 unbinds the player service
 * through its context). No screen in this tree implements it.
 */
interface SavedQueueView {
    val context: Context
}
