package app.library.adapter

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import app.playback.PlayerBinder
import com.galraro.service.music.MusicPlayerServiceImpl
import platform.ServiceUtils

/**
 * One-shot connection to the player service for a shelf card's play control: once bound, [play]
 * starts playback on the service and the binding is released.
 */
class PlayOnceConnection(
    private val context: Context,
    private val play: (MusicPlayerServiceImpl) -> Unit
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        play((binder as PlayerBinder).service)
        context.unbindService(this)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        ServiceUtils.onServiceDisconnected(name)
    }
}
