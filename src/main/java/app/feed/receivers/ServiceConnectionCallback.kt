/*
 * Runs one playback action once the player service binds, then, in most modes, unbinds itself
 * through the target. The mode fixes which types argument and target must have. For example, mode
 * 0 plays a Stakkar for a RecentFeedView, modes 6 to 10 play one track or episode for a search
 * screen, and mode 4 starts a live channel through the video player binder. Every branch casts
 * without a check, so a mismatched mode, argument or target throws ClassCastException when the
 * service connects. Disconnects are only passed on to ServiceUtils.onDisconnected.
 */
package app.feed.receivers

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.IBinder
import app.playback.PlayerBinder
import app.playback.PlayerCommands
import app.queue.SavedQueueView
import platform.ServiceUtils
import app.artist.ArtistOverviewView as StationView
import android.content.ServiceConnection
import playback.PlayerBinder as VideoPlayerBinder
import com.galraro.data.live.model.LiveChannel
import com.galraro.data.live.model.LiveShow
import com.galraro.data.page.model.Page
import com.galraro.data.podcast.model.Episode
import com.galraro.data.station.model.Stakkar
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.presentation.contents.view.ContentView
import com.galraro.presentation.feed.view.RecentFeedView
import com.galraro.presentation.main.view.HomeView
import com.galraro.presentation.search.view.AdvancedSearchResultsActivity
import com.galraro.presentation.search.view.SearchActivity
import com.galraro.presentation.search.view.SearchCategoryActivity
import com.galraro.service.music.model.SavedTrackQueue
import kotlin.jvm.internal.Ref
import java.util.UUID
import app.playback.playEpisodes
import app.playback.playById
import app.dranera.stakkarPlayer

/**
 * Service connection that runs a single playback action once the player service is bound.
 * [mode] selects the action, [argument] is the item to play and [target] the bound context or view.
 */
class ServiceConnectionCallback(val mode: Int, val argument: Any?, val target: Any?) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        when (mode) {
            0 -> {
                val service = (binder as PlayerBinder).service
                val stakkar = argument as Stakkar
                service.stakkarPlayer().playStakkar(stakkar)
                (target as RecentFeedView).context.unbindService(this)
            }
            1 -> {
                val playerBinder = binder as PlayerBinder
                // The argument is a Ref.ObjectRef holding a Uri, and the second path segment is
                // the id, so a path of /x/42 plays id 42. A path with fewer than two segments, or
                // a non-numeric second segment, throws.
                val id = ((argument as Ref.ObjectRef<*>).element as Uri).pathSegments[1].toInt()
                playerBinder.service.playById(id)
                (target as Context).unbindService(this)
            }
            2 -> {
                val info = (binder as PlayerBinder).service.getQueueInfo()
                val home = target as HomeView
                // Autoplay the first page only when nothing is queued yet
                if (info == null) {
                    val pages = argument as List<*>
                    // An empty page list throws here. A first page with a product must carry a
                    // Station, which is played as an object; without a product, the station id is
                    // read from the page instead.
                    if ((pages[0] as Page).product != null) {
                        val presenter = home.presenter
                        val station = (pages[0] as Page).product as Station
                        // Autoplay needs three things: the user preference, the config flag, and
                        // no block on the presenter. Because autoPlayPending is cleared after
                        // playing, later connections do not autoplay again unless that flag is set
                        // again.
                        val canAutoPlay = presenter.userManager.preferences.isAutoPlayEnabled() &&
                            presenter.config.autoPlayStation && !presenter.isAutoPlayBlocked
                        if (presenter.autoPlayPending && canAutoPlay) {
                            presenter.view.playStation(station, true)
                            presenter.autoPlayPending = false
                        }
                    } else {
                        val page = pages[0] as Page
                        // A null station id skips autoplay entirely.
                        val stationId = home.extractStationId(page)
                        if (stationId != null) {
                            val id = stationId.toInt()
                            val presenter = home.presenter
                            val canAutoPlay = presenter.userManager.preferences.isAutoPlayEnabled() &&
                                presenter.config.autoPlayStation && !presenter.isAutoPlayBlocked
                            if (presenter.autoPlayPending && canAutoPlay) {
                                presenter.playStationById(id, true)
                                presenter.autoPlayPending = false
                            }
                        }
                    }
                }
                // The unbind happens whether or not anything was played.
                home.context.unbindService(this)
            }
            3 -> {
                (binder as PlayerBinder).service.restoreQueue(argument as SavedTrackQueue)
                (target as SavedQueueView).context.unbindService(this)
            }
            4 -> {
                val service = (binder as VideoPlayerBinder).service
                val liveChannel = argument as LiveChannel
                val liveShow = target as LiveShow
                // The service flags and the current channel and show are set before loadMedia
                // runs. A channel without a mediaUrl throws at the !! below.
                service.playWhenReady = true
                service.isLiveStream = true
                service.currentChannel = liveChannel
                service.currentShow = liveShow
                // A fresh random UUID gives each live start its own session id, which is read back
                // from the controller and passed to loadMedia.
                service.playerController.sessionId = UUID.randomUUID().toString()
                val mediaUrl = liveChannel.mediaUrl!!
                service.loadMedia(mediaUrl, service.playerController.sessionId, emptyList())
            }
            5 -> {
                PlayerCommands.playStation((binder as PlayerBinder).service, argument as Station)
                (target as StationView).context.unbindService(this)
            }
            // Modes 6 to 10 differ only in item type and in the activity that unbinds. Modes 6, 8
            // and 10 play one Track and modes 7 and 9 play one Episode, each wrapped in a
            // one-element list.
            6 -> {
                val playerBinder = binder as PlayerBinder
                val list = listOf(argument as Track)
                PlayerCommands.playTracks(playerBinder.service, list)
                (target as AdvancedSearchResultsActivity).unbindService(this)
            }
            7 -> {
                val playerBinder = binder as PlayerBinder
                val list = listOf(argument as Episode)
                PlayerCommands.playEpisodes(playerBinder.service, list)
                (target as SearchActivity).unbindService(this)
            }
            8 -> {
                val playerBinder = binder as PlayerBinder
                val list = listOf(argument as Track)
                PlayerCommands.playTracks(playerBinder.service, list)
                (target as SearchActivity).unbindService(this)
            }
            9 -> {
                val playerBinder = binder as PlayerBinder
                val list = listOf(argument as Episode)
                PlayerCommands.playEpisodes(playerBinder.service, list)
                (target as SearchCategoryActivity).unbindService(this)
            }
            10 -> {
                val playerBinder = binder as PlayerBinder
                val list = listOf(argument as Track)
                PlayerCommands.playTracks(playerBinder.service, list)
                (target as SearchCategoryActivity).unbindService(this)
            }
            else -> {
                // Any mode above 10, or below 0, plays a Station and unbinds through a
                // ContentView.
                PlayerCommands.playStation((binder as PlayerBinder).service, argument as Station)
                (target as ContentView).context.unbindService(this)
            }
        }
    }

    /**
     * A disconnect does not rerun or undo the playback action; only the component name is passed
     * on.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        ServiceUtils.onDisconnected(name)
    }
}
