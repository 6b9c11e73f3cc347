/*
 * Set up for a bind to the player service: once bound, the service is marked as playing a live
 * stream with the show recorded, and only then is the channel's media URL loaded.
 */
package app.liveplayer

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.galraro.data.live.model.LiveChannel
import com.galraro.data.live.model.LiveShow
import playback.PlayerBinder
import services.handleServiceDisconnected

/** Plays [channel]'s stream, the live [show] on it, on the video player service once bound. */
class LivePlayConnection(private val channel: LiveChannel, private val show: LiveShow) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        val service = (binder as PlayerBinder).service
        service.isLiveStream = true
        service.currentShow = show
        service.loadMedia(channel.mediaUrl, null, emptyList())
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // A disconnect is handed to the shared handler.
        name.handleServiceDisconnected()
    }
}
