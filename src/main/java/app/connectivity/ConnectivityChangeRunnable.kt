package app.connectivity

import app.mydownloads2.NetworkStateCallback
import com.bumptech.glide.manager.ConnectivityMonitor

/**
 * Glide's connectivity monitor callback (NetworkStateCallback kind 1, built only by the held-out
 * app/net/ConnectionHelper) on the main thread: kind 0 hands the new state to the monitor's
 * listener through Glide's public ConnectivityListener.
 */
class ConnectivityChangeRunnable(
    private val callback: NetworkStateCallback,
    private val isConnected: Boolean,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            else -> (callback.activity as ConnectivityMonitor.ConnectivityListener).onConnectivityChanged(isConnected)
        }
    }
}
