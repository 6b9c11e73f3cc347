package app.lifecycle

import com.galraro.R
import androidx.appcompat.app.AlertDialog
import navigation.Navigator

/**
 * A screen's reaction to the network, run on the UI thread (NetworkStateCallback kind 2, the
 * LOSS_OF_NETWORK broadcast): kind 0, the network is lost, shows the no-connection alert to a
 * signed-in user outside offline mode (the flags as they were at the loss); kind 1, it is back,
 * closes that alert.
 */
class ConnectionChangeRunnable(
    private val activity: BaseActivity,
    private val kind: Int,
    private val isAuthenticated: Boolean = true,
    private val isOffline: Boolean = false
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> activity.apply {
                if (!isAuthenticated || isOffline || isFinishing || connectionDialog?.isShowing == true) return
                connectionDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.no_connection_title)
                    .setMessage(R.string.no_connection_message)
                    .setPositiveButton(R.string.button_open_settings) { _, _ -> Navigator.openSettings(this) }
                    .show()
            }
            else -> activity.apply {
                connectionDialog?.dismiss()
                connectionDialog = null
            }
        }
    }
}
