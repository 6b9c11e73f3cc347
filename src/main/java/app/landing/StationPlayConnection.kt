/*
 * Starts a station through the player service once it is bound, passing the autoPlay flag, then
 * unbinds through the home view's context.
 */
package app.landing

import android.content.ComponentName
import android.os.IBinder
import app.playback.PlayerBinder
import app.playback.PlayerCommands
import android.content.ServiceConnection
import com.galraro.data.station.model.Station
import com.galraro.presentation.main.view.HomeView
import platform.ServiceUtils

class StationPlayConnection(
    @JvmField val station: Station,
    @JvmField val autoPlay: Boolean,
    @JvmField val homeView: HomeView,
) : ServiceConnection {
    /**
     * The binder must be a PlayerBinder; unbinding right after the command makes each instance
     * serve one bind.
     */
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        val playerService = (binder as PlayerBinder).service
        PlayerCommands.playStation(playerService, station, null, autoPlay)
        homeView.context.unbindService(this)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        ServiceUtils.onServiceDisconnected(name)
    }
}
