package app.connectivity

import app.mydownloads2.NetworkStateCallback
import app.net.ConnectionHelper
import com.bumptech.glide.manager.ConnectivityMonitor

/**
 * Glide's connectivity monitor (ConnectionHelper, NetworkStateCallback kind 1) on the main thread:
 * kind 0 stores the new state and tells the listener only when it changed.
 */
class ConnectivityChangeRunnable(
    private val callback: NetworkStateCallback,
    private val isConnected: Boolean,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            else -> {
                val monitor = callback.activity as ConnectionHelper
                val wasConnected = monitor.flag
                monitor.flag = isConnected
                if (wasConnected != isConnected)
                    (monitor.primary as ConnectivityMonitor.ConnectivityListener).onConnectivityChanged(isConnected)
            }
        }
    }
}
