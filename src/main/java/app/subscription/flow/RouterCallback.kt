/*
 * Hands a result to the router as an UpgradeDialog: type 0 passes the payload as an Int to
 * openSignedUrl, and any other type passes null.
 */
package app.subscription.flow

import app.auth.dialog.UpgradeDialog
import playback.PlaybackSessionHandler

class RouterCallback(private val presenter: PlaybackSessionHandler, private val type: Int): (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (type) {
            0 -> (presenter.router as UpgradeDialog).openSignedUrl(p1 as Int)
            else -> (presenter.router as UpgradeDialog).openSignedUrl(null)
        }
    }
}
