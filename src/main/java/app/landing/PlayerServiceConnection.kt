/*
 * Acts as a one-shot binding: once the player service binds, it plays the given ids with the queue
 * source, start position and shuffle flag, then unbinds itself.
 */
package app.landing

import app.landing.PlaylistProductView as AppContext
import android.content.ComponentName
import android.os.IBinder
import app.playback.PlayerBinder
import app.playback.playTracksWithSource
import app.queue.PlayerSource
import platform.ServiceUtils
import android.content.ServiceConnection

class PlayerServiceConnection(private val ids: List<*>, private val queue: PlayerSource?, private val startPosition: Int, private val shuffle: Boolean, private val presenterHolder: AppContext) : ServiceConnection {

  override fun onServiceConnected(name: ComponentName, service: IBinder) {

    (service as PlayerBinder).service.playTracksWithSource(ids, queue, startPosition, shuffle = shuffle)

    // Unbinding here stops the connection from holding the service after its single play request.
    presenterHolder.getContext().unbindService(this)
  }

  override fun onServiceDisconnected(name: ComponentName) {
    ServiceUtils.handleDisconnect(name)
  }
}
