/*
 * Runs one deferred command when a bound service connects. A caller builds the object with the
 * data its kind needs and passes it as the connection when binding. onServiceConnected then casts
 * the binder, payload, product and target for that kind and issues the command, and every branch
 * except the sync one unbinds through the context of the view it was given. Most kinds end in
 * PlayerCommands.playTracks; the station and album-listen kinds drive the playback controller
 * directly, and the sync kind hands the sync service to a player content view. A constructor
 * argument of the wrong type for its kind throws ClassCastException in the callback.
 */
package app.landing

import android.content.ComponentName
import android.os.IBinder
import app.dranera.PlaybackController
import app.launcher.AppLog
import app.likes.ui.StationOverviewView
import app.playback.PlayerBinder
import app.playback.PlayerCommands
import app.sync.notification.SyncServiceBinder
import android.content.ServiceConnection
import com.galraro.data.album.model.Album
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.presentation.contents.view.ContentView
import com.galraro.presentation.main.view.HomeView
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import com.galraro.presentation.player.view.HPPlayerContentView
import com.galraro.presentation.productlist.view.ProductListActivity
import app.player.PlayerUtils
import platform.ServiceUtils

/**
 * Service connection that runs one playback or sync action once the service is bound.
 * [kind] selects the action and the type of [payload] and [target].
 */
class AlbumTracksAction : ServiceConnection {
    /**
     * Chooses the branch in onServiceConnected; a value matching none of the KIND_ constants falls
     * to the else branch, which plays the payload tracks and expects a ContentView target.
     */
    @JvmField val kind: Int
    @JvmField val product: Product?
    @JvmField val payload: Any?
    @JvmField val target: Any?

    constructor(trackPayload: Any?, product: Product?, target: Any?, kind: Int) {
        // The caller must match the types to kind, e.g. kind 4 needs an ArrayList of tracks, an
        // Album or null, and a MyDownloadsActivity target.
        this.kind = kind
        this.payload = trackPayload
        this.product = product
        this.target = target
    }

    /**
     * Fixes kind to KIND_PLAY_STATION and stores the station in product and the tracks in payload,
     * the slots that branch reads them from.
     */
    constructor(station: Station?, tracks: List<Track>?, target: StationOverviewView?) {
        kind = KIND_PLAY_STATION
        product = station
        payload = tracks
        this.target = target
    }

    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        when (kind) {
            // Binder is cast to PlayerBinder here and in every branch but the sync one; each such
            // branch unbinds right after issuing its command, so one object serves a single bind.
            KIND_PRODUCT_LIST_ALBUM_INFO -> {
                PlayerCommands.playTracks(
                    (binder as PlayerBinder).service,
                    payload as List<Track>,
                    product as Album?,
                )
                (target as ProductListActivity).unbindService(this)
            }

            KIND_PRODUCT_LIST_ALBUM_VM -> {
                PlayerCommands.playTracks(
                    (binder as PlayerBinder).service,
                    payload as List<Track>,
                    product as Album?,
                )
                (target as ProductListView).context.unbindService(this)
            }

            KIND_PRODUCT_LIST_VM2_ALBUM_VM -> {
                PlayerCommands.playTracks(
                    (binder as PlayerBinder).service,
                    payload as List<Track>,
                    product as Album?,
                )
                (target as MyMusicView).context.unbindService(this)
            }

            KIND_HOME_STATION_VM -> {
                PlayerCommands.playTracks(
                    (binder as PlayerBinder).service,
                    payload as List<Track>,
                    product as Album?,
                )
                (target as HomeView).context.unbindService(this)
            }

            // Unlike the other playTracks calls this one passes two extra arguments and casts the
            // payload to ArrayList, so a List of another implementation fails the cast.
            KIND_MY_DOWNLOADS_ACTIVITY -> {
                PlayerCommands.playTracks(
                    (binder as PlayerBinder).service,
                    payload as ArrayList<Track>,
                    product as Album?,
                    null,
                    true,
                )
                (target as MyDownloadsActivity).unbindService(this)
            }

            KIND_PLAYLIST_PRODUCT_ALBUM_INFO -> {
                PlayerCommands.playTracks(
                    (binder as PlayerBinder).service,
                    payload as List<Track>,
                    product as Album?,
                )
                (target as PlaylistProductView).context.unbindService(this)
            }

            // Marks the station prepared, tags every track with the station as its playerSource,
            // and applies the service's default options before starting the queue, so the queue
            // starts under those options.
            KIND_PLAY_STATION -> {
                val playerService = (binder as PlayerBinder).service
                val station = product as Station
                val tracks = payload as List<Track>
                PlayerUtils.prepareForPlayback(station, true)
                for (track in tracks) {
                    track.playerSource = station
                }
                PlaybackController.applyPlaybackOptions(
                    playerService.playbackController(), playerService.playbackState().defaultOptions,
                )
                PlaybackController.startStationQueue(
                    playerService.playbackController(), station, null, tracks, false,
                )
                (target as StationOverviewView).context.unbindService(this)
            }

            // In this kind the slots are swapped: payload holds the station view, whose player
            // views are reset first, and target holds an optional string for playStation.
            KIND_PLAY_STATION_W_PAYLOAD -> {
                val playerBinder = binder as PlayerBinder
                val stationView = payload as StationOverviewView
                stationView.resetPlayerViews()
                PlayerCommands.playStation(playerBinder.service, product as Station, target as String?)
                stationView.context.unbindService(this)
            }

            KIND_PLAYER_CONTENT_LISTEN_TO_ALBUM -> {
                val playerService = (binder as PlayerBinder).service
                val tracks = payload as List<Track>
                val album = product as Album
                // The album and each track are prepared, and each track's playerSource is set to
                // the album, before options are applied.
                PlayerUtils.prepareForPlayback(album)
                for (track in tracks) {
                    PlayerUtils.prepareForPlayback(track)
                    track.playerSource = album
                }

                PlaybackController.applyPlaybackOptions(
                    playerService.playbackController(), playerService.playbackState().defaultOptions,
                )
                HPPlayerContentView.playing = false
                val playbackController = playerService.playbackController()
                val albumQueue = playbackController.albumQueue
                // Playback starts only when the controller already holds an album queue; otherwise
                // the connection just unbinds after the preparation above.
                if (albumQueue != null) {
                    // Every queue entry is cast to Album; if no entry has the album's id the index
                    // becomes -1.
                    playbackController.albumQueueIndex =
                        albumQueue.indexOfFirst { (it as Album).id == album.id }

                    // tracks must be non-empty here; the source taken from the first track is the
                    // album set in the loop above.
                    val playerSource = tracks.first().playerSource!!
                    playbackController.startPlayback(playerSource, null, tracks, false, true, false)
                }
                (target as HPPlayerContentView).context.unbindService(this)
            }

            // Expects a SyncServiceBinder, the player content view as payload and a ProductType or
            // null as target; product must be non-null for its id, and the binding is left in
            // place after the sync request.
            KIND_SYNC_SERVICE -> {
                val syncService = (binder as SyncServiceBinder).service
                val playerContentView = payload as HPPlayerContentView
                playerContentView.syncService = syncService
                AppLog.log("><><><> add HPPlayerContentView listener")
                val listenerService = playerContentView.syncService
                if (listenerService != null) {
                    listenerService.addListener(playerContentView)
                }
                val requestService = playerContentView.syncService
                if (requestService != null) {
                    requestService.syncProduct(
                        product!!.id,
                        target as ProductType?,
                    )
                }
            }

            else -> {
                PlayerCommands.playTracks(
                    (binder as PlayerBinder).service,
                    payload as List<Track>,
                    product as Album?,
                )
                (target as ContentView).context.unbindService(this)
            }
        }
    }

    /**
     * Disconnection handling is left to ServiceUtils; the connection keeps no state to clear.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        ServiceUtils.onServiceDisconnected(name)
    }

    companion object {
        /**
         * These constants are private, so callers of the general constructor pass the raw numbers,
         * e.g. 7 for a ProductListActivity album.
         */
        private const val KIND_HOME_STATION_VM = 0
        private const val KIND_PRODUCT_LIST_ALBUM_VM = 1
        private const val KIND_PRODUCT_LIST_VM2_ALBUM_VM = 2
        private const val KIND_PLAYLIST_PRODUCT_ALBUM_INFO = 3
        private const val KIND_MY_DOWNLOADS_ACTIVITY = 4
        private const val KIND_PLAYER_CONTENT_LISTEN_TO_ALBUM = 5
        private const val KIND_SYNC_SERVICE = 6
        private const val KIND_PRODUCT_LIST_ALBUM_INFO = 7
        private const val KIND_PLAY_STATION = 8
        private const val KIND_PLAY_STATION_W_PAYLOAD = 9
    }
}
