package app.artist.presenter

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.widget.Toast
import app.player.PlayerUtils
import app.playback.PlayerBinder
import app.playback.PlayerCommands
import app.queue.PlayerSource
import com.galraro.R
import com.galraro.data.track.model.Track
import com.galraro.presentation.artist.view.HPArtistActivity
import platform.ServiceUtils

/**
 * The artist screen's queue button, once the player service binds: the artist's tracks join the
 * end of the queue as the product sheet's add-to-queue does (app.bottomsheet.AddToQueueConnection),
 * or start a new playback when nothing is queued. Unbinds itself after the one command.
 */
class ArtistQueueConnection(
    val activity: HPArtistActivity,
    val tracks: List<Track>,
    val source: PlayerSource
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        val player = (binder as PlayerBinder).service
        // Only streamable tracks are queued, as in the product sheet.
        val playableTracks = tracks.filter { it.allowStream }
        if (playableTracks.isEmpty()) {
            Toast.makeText(activity, R.string.update_order_error, Toast.LENGTH_SHORT).show()
        } else if (player.queueInfo()?.queueInDisplayOrder.isNullOrEmpty()) {
            PlayerCommands.playTracks(player, playableTracks, source, shuffle = false)
        } else {
            PlayerUtils.prepareForPlayback(source, false)
            for (track in playableTracks) {
                PlayerUtils.prepareForPlayback(track, false)
                track.playerSource = source
            }
            player.playbackController.addToQueue(playableTracks, true)
        }
        activity.unbindService(this)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        ServiceUtils.onServiceDisconnected(name)
    }
}
