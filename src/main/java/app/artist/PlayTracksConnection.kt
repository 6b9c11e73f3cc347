/*
 * Hands the tracks, artist and start options to the playback service once the bind completes, then
 * unbinds, so each instance serves a single play request.
 */
package app.artist

import android.content.ComponentName
import android.os.IBinder
import com.galraro.data.artist.model.Artist
import com.galraro.data.track.model.Track
import android.content.ServiceConnection
import app.playback.PlayerBinder
import platform.ServiceUtils

// Starts playback once the playback service is bound, then unbinds.
class PlayTracksConnection(
    val tracks: ArrayList<Track>,
    val artist: Artist,
    val startIndex: Int?,
    val shuffle: Boolean,
    val startRadio: Boolean,
    val view: ArtistOverviewView
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        (binder as PlayerBinder).service.play(tracks, artist, startIndex, shuffle, startRadio)
        view.context.unbindService(this)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // Disconnects are passed on to ServiceUtils with the component name.
        ServiceUtils.onServiceDisconnected(name)
    }
}
