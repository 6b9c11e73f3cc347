/*
 * Starts playback of a list of downloaded tracks once the player service connects, and then
 * unbinds the same connection. Because of this, each binding passes the tracks to the service a
 * single time.
 */
package app.mydownloads2

import android.content.ComponentName
import android.os.IBinder
import app.playback.PlayerBinder
import app.playback.PlayerCommands
import platform.ServiceUtils
import android.content.ServiceConnection
import com.galraro.data.track.model.Track
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import app.playback.playTracksWithSource

class DownloadServiceConnection(
    private val items: ArrayList<Track>,
    private val productId: Int,
    private val autoPlay: Boolean,
    private val activity: MyDownloadsActivity
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        val playerBinder = binder as PlayerBinder
        // fromDownloads is always true here, while productId and autoPlay come from the
        // constructor.
        PlayerCommands.playTracksWithSource(playerBinder.service, items, productId = productId, fromDownloads = true, autoPlay = autoPlay)
        
        // Unbinds right after handing off the tracks, so this connection object serves only one
        // playback request.
        activity.unbindService(this)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        ServiceUtils.onDisconnected(name)
    }

}
