/*
 * Callback for binding to the sync service that hands the service to one of six screens, with name
 * choosing which one. Each branch casts target to the screen for its case, stores the service on
 * that screen and registers the screen as a listener before starting work for productId. Case 0
 * calls syncTrack, while cases 1 to 4 and the default call startSync for a playlist, podcast,
 * album, audiobook or station. None of the branches unbinds, so the binding stays open after
 * setup.
 */
package app.player.callbacks

import android.content.ComponentName
import android.os.IBinder
import platform.ServiceUtils
import app.launcher.AppLog
import app.likes.ui.StationOverviewView
import app.sync.notification.SyncServiceBinder
import android.content.ServiceConnection
import com.galraro.data.realm.model.ProductType
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.podcast.view.PodcastActivity

class SyncServiceConnection(
    val target: Any,
    val productId: Int,
    val name: Int
) : ServiceConnection {

    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        // The case is chosen by number, and a target whose type doesn't match its case fails the
        // cast with ClassCastException.
        when (name) {
            0 -> {
                val syncService = (iBinder as SyncServiceBinder).service
                val view = target as ExpandedPlayerContentView
                view.syncService = syncService
                AppLog.log("><><><> add ExpandedPlayerContentView listener")
                view.syncService?.addListener(view)
                view.syncService?.syncTrack(productId)
            }
            1 -> {
                val syncService = (iBinder as SyncServiceBinder).service
                val activity = target as PlaylistActivity
                activity.syncService = syncService
                AppLog.log("><><><> add PlaylistActivity listener")
                activity.syncService?.addListener(activity)
                activity.syncService?.startSync(productId, ProductType.PLAYLIST)
            }
            2 -> {
                val syncService = (iBinder as SyncServiceBinder).service
                val activity = target as PodcastActivity
                activity.syncService = syncService
                AppLog.log("><><><> add PodcastActivity listener")
                activity.syncService?.addListener(activity)
                activity.syncService?.startSync(productId, ProductType.PODCAST)
            }
            3 -> {
                val syncService = (iBinder as SyncServiceBinder).service
                val activity = target as AlbumActivity
                activity.syncService = syncService
                AppLog.log("><><><> add AlbumActivity listener")
                activity.syncService?.addListener(activity)
                activity.syncService?.startSync(productId, ProductType.ALBUM)
            }
            4 -> {
                val syncService = (iBinder as SyncServiceBinder).service
                val activity = target as AudiobookActivity
                activity.syncService = syncService
                AppLog.log("><><><> add AudiobookActivity listener")
                activity.syncService?.addListener(activity)
                activity.syncService?.startSync(productId, ProductType.AUDIOBOOK)
            }
            else -> {
                val syncService = (iBinder as SyncServiceBinder).service
                val stationView = target as StationOverviewView
                stationView.syncService = syncService
                AppLog.log("><><><> add StationOverviewView listener")
                stationView.syncService?.addListener(stationView)
                stationView.syncService?.startSync(productId, ProductType.STATION)
            }
        }
    }

    /**
     * Disconnection is only passed on to ServiceUtils, and the syncService stored on the screen is
     * not cleared here.
     */
    override fun onServiceDisconnected(componentName: ComponentName) {
        ServiceUtils.onServiceDisconnected(componentName)
    }
}
