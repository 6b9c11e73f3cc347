/*
 * Holds a track list and its queue options until the player service binds, then passes them all to
 * the service's setQueue in one call. Disconnection is delegated to handleServiceDisconnected.
 */
package app.videoplayer2

import android.content.ComponentName
import android.os.IBinder

import com.galraro.data.playlist.model.Playlist
import com.galraro.data.track.model.Track
import android.content.ServiceConnection
import playback.PlayerBinder
import services.handleServiceDisconnected

class PlaylistPlayConnection(
    private val tracks: List<Track>,
    private val index: Int?,
    private val playlist: Playlist?,
    private val shuffle: Boolean,
    private val repeat: Boolean,
    private val autoPlay: Boolean
): ServiceConnection {
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        val playerBinder = binder as PlayerBinder
        // A null index or playlist is passed on as is, and the repeat flag goes into the parameter
        // named shuffleDisabled.
        playerBinder.service.setQueue(
            source = playlist,
            position = index,
            videoList = tracks,
            shuffleEnabled = shuffle,
            shuffleDisabled = repeat,
            playWhenReady = autoPlay
        )
    }

    override fun onServiceDisconnected(name: ComponentName) {
        name.handleServiceDisconnected()
    }
}
