/*
 * Hands playback to the bound player service as soon as the connection is made, then unbinds at
 * once, so each instance serves one request. type 0 plays the track list with shuffle off. Any
 * other type plays the list as a Playlist given by item. host supplies the context to unbind from,
 * so its type must match the branch.
 */
package app.landing

import android.content.ComponentName
import android.os.IBinder
import android.view.View
import com.galraro.data.product.model.Product as PlayerItem
import app.queue.PlayerSource
import app.playback.PlayerBinder
import android.content.ServiceConnection
import com.galraro.data.playlist.model.Playlist
import com.galraro.presentation.contents.view.ContentView
import app.playback.playTracks
import app.playback.playPlaylist

class ServiceConnectionHandler(
    val list: List<PlayerItem>,
    val item: PlayerSource?,
    val itemId: Int,
    val host: View,
    val type: Int
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        when (type) {
            // list must really be an ArrayList, and host a ProductListView, or the casts throw.
            0 -> {
                (binder as PlayerBinder).service.playTracks(
                    list as java.util.ArrayList<PlayerItem>,
                    item,
                    itemId,
                    shuffle = false
                )
                (host as ProductListView).context.unbindService(this)
            }
            else -> {
                (binder as PlayerBinder).service.playPlaylist(
                    list,
                    (item as Playlist),
                    itemId
                )
                (host as ContentView).context.unbindService(this)
            }
        }
    }

    /**
     * Nothing to release here, since onServiceConnected has already unbound.
     */
    override fun onServiceDisconnected(name: ComponentName) {
    }

}
