package app.mydownloads2

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.playback.PlayerBinder
import app.playback.PlayerCommands
import com.galraro.data.track.model.Track
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import platform.ServiceUtils

/**
 * Plays the downloaded songs [tracks] from [index] once the music service is bound, then unbinds:
 * the song form of AlbumTracksAction's downloads branch, with the streaming setting in the place
 * where the album branch passes true.
 */
class PlayTracksAction(
    private val tracks: List<Track>,
    private val index: Int,
    private val isStreaming: Boolean,
    private val view: MyDownloadsActivity
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        PlayerCommands.playTracks((binder as PlayerBinder).service, tracks, null, index, isStreaming)
        view.unbindService(this)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        ServiceUtils.onServiceDisconnected(name)
    }
}
