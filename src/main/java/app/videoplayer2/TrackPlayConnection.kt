/*
 * Once the player service binds, this queues a single track at position 0 with no source and both
 * shuffle flags off, so only autoPlay decides whether playback starts at once.
 */
package app.videoplayer2

import android.content.ComponentName
import android.os.IBinder

import com.galraro.data.track.model.Track
import android.content.ServiceConnection
import playback.PlayerBinder
import services.handleServiceDisconnected

class TrackPlayConnection(private val track: Track, private val autoPlay: Boolean): ServiceConnection {
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        val playerBinder = binder as PlayerBinder
        // Wrapping the track in a one-element list lets it go through the same setQueue call that
        // playlists use.
        val listOfTracks = listOf(track)
        playerBinder.service.setQueue(
            source = null,
            position = 0,
            videoList = listOfTracks,
            shuffleEnabled = false,
            shuffleDisabled = false,
            playWhenReady = autoPlay
        )
    }

    override fun onServiceDisconnected(name: ComponentName) {
        name.handleServiceDisconnected()
    }
}
