/*
 * Reacts to network changes in one of three ways picked by kind. Kind 0 forwards to a
 * MyDownloadsActivity presenter, kind 1 posts a ConnectivityChangeRunnable through
 * MainThreadHolder, and kind 2 runs a ConnectionChangeRunnable on a BaseActivity. Since activity
 * is typed Any, each kind casts it as needed.
 */
package app.mydownloads2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.cache.MainThreadHolder
import app.connectivity.ConnectivityChangeRunnable
import app.lifecycle.BaseActivity
import app.lifecycle.ConnectionChangeRunnable
import app.lifecycle.DialogRunnable
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity

/**
 * Network callback whose reaction to connectivity changes is chosen by [kind].
 */
class NetworkStateCallback(val activity: Any, private val kind: Int) : ConnectivityManager.NetworkCallback() {


    override fun onAvailable(network: Network) {
        when (kind) {
            // ConnectivityManager delivers callbacks off the main thread, so the presenter call is
            // moved onto the UI thread.
            0 -> (activity as MyDownloadsActivity).runOnUiThread { activity.presenter.onNetworkAvailabilityChanged(true) }
            // Passes this callback itself together with the new state, true meaning available.
            1 -> MainThreadHolder.get().post(ConnectivityChangeRunnable(this, true, 0))
            2 -> (activity as BaseActivity).runOnUiThread(ConnectionChangeRunnable(activity, 1))
            else -> super.onAvailable(network)
        }
    }

    /**
     * Unlike onAvailable, an unknown kind here throws instead of falling back to super.
     */
    override fun onLost(network: Network) {
        when (kind) {
            0 -> (activity as MyDownloadsActivity).runOnUiThread { activity.presenter.onNetworkAvailabilityChanged(false) }
            1 -> MainThreadHolder.get().post(ConnectivityChangeRunnable(this, false, 0))
            2 -> {
                val baseActivity = activity as BaseActivity
                val isAuthenticated = baseActivity.userProvider?.currentUser != null
                val isOffline = baseActivity.sessionManager?.isOffline() ?: false
                // A null userProvider counts as not authenticated and a null sessionManager as
                // online, both read before the runnable is posted.
                baseActivity.runOnUiThread(ConnectionChangeRunnable(baseActivity, 0, isAuthenticated, isOffline))
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        // Every kind goes to the default implementation.
        when (kind) {
            else -> super.onCapabilitiesChanged(network, capabilities)
        }
    }

}
