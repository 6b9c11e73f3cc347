/*
 * Forwards connectivity callbacks to a NetworkMonitor held as an untyped object. Losing a network,
 * or for kind 3 a change in its capabilities, logs a debug line. It then pushes a fresh
 * description of the monitor's own capabilitiesInfo to update.
 */
package app.mydownloads2

import android.net.Network
import android.net.NetworkCapabilities
import app.logging.Logger
import app.network.NetworkLogger
import app.network.NetworkMonitor

/**
 * [NetworkStateCallback]'s kind 3, WorkManager's network state tracker (a library internal no app
 * file builds), moved here unchanged.
 */
private class NetworkStateCallbackLibrary(private val activity: Any, private val kind: Int) {

    fun onLost(network: Network) {
        // The only branch is else, so every kind handles a lost network the same way.
        when (kind) {
            else -> {
                Logger.get().debug(NetworkLogger.TAG, "Network connection lost")
                val networkMonitor = activity as NetworkMonitor
                // The update is built from the monitor's stored capabilitiesInfo, not from the
                // Network argument.
                networkMonitor.update(NetworkLogger.describe(networkMonitor.capabilitiesInfo))
            }
        }
    }

    fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when (kind) {
            3 -> {
                Logger.get().debug(NetworkLogger.TAG, "Network capabilities changed: $capabilities")
                val networkMonitor = activity as NetworkMonitor
                // The new capabilities are only logged; the description still comes from the
                // monitor's stored info.
                networkMonitor.update(NetworkLogger.describe(networkMonitor.capabilitiesInfo))
            }
        }
    }
}
