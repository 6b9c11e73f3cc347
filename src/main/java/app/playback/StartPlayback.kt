package app.playback

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import app.helpers.bindService
import app.queue.PlayerSource
import com.galraro.data.track.model.Track
import com.galraro.service.music.MusicPlayerServiceImpl

/**
 * Plays [tracks] from [source], starting at [position], in the music service: the service is
 * bound once, handed the queue and unbound again, as the artist screen's PlayTracksConnection
 * does. [autoPlay] is the screen's shuffle-on-play setting; the source is first pointed back at
 * itself with [isOffline]. [showDownload] is taken as the callers pass it; the service's queue
 * has no download-mode switch to hand it to.
 */
fun Context.startPlayback(
    source: PlayerSource,
    tracks: List<Track>,
    position: Int? = null,
    autoPlay: Boolean = false,
    showDownload: Boolean = false,
    isOffline: Boolean = false
) {
    source.resetPlayerSource(isOffline, false)
    val context = this
    bindService(MusicPlayerServiceImpl::class, object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            (binder as PlayerBinder).service.startQueue(tracks, source, position, autoPlay)
            context.unbindService(this)
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    })
}
