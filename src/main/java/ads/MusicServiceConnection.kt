/*
 * Receives the music service binder for a NowPlayingDialog and stores the service on the dialog.
 * Variant 0 then sets up the texture view; any other variant starts the dialog's station. Both
 * paths unbind and clear the dialog's connection field.
 */
package ads

import android.content.ComponentName
import android.os.IBinder
import app.playback.PlayerBinder
import android.content.ServiceConnection
import platform.ServiceUtils
import app.playback.playStation

/** One-shot connection to the music service; unbinds itself once the service is handed over. */
class MusicServiceConnection(
    val dialog: NowPlayingDialog,
    val variant: Int,
) : ServiceConnection {

    /**
     * The binder must be a PlayerBinder, or the cast throws ClassCastException.
     */
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        when (variant) {
            0 -> {
                val service = (binder as PlayerBinder).service
                dialog.musicService = service
                dialog.setupTextureView()
                // The service object stays on the dialog after unbinding. Later play clicks check
                // it and call playStation directly instead of binding again.
                dialog.context.unbindService(this)
                dialog.serviceConnection = null
            }
            else -> {
                val service = (binder as PlayerBinder).service
                dialog.musicService = service
                service.playStation(dialog.stakkar.id)
                dialog.context.unbindService(this)
                dialog.serviceConnection = null
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        when (variant) {
            // Disconnection only checks that the name is non-null; musicService stays set on the
            // dialog.
            0 -> requireNotNull(name)
            else -> requireNotNull(name)
        }
    }
}
