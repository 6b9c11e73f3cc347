/*
 * Routes the result of binding to a service to the screen or view that requested it, picking the
 * pairing by the integer kind. Kinds 0, 1, 3 and 10 expect a PlayerBinder. Every other kind
 * expects a SyncServiceBinder and hands the sync service to an activity or view that registers
 * itself as a listener. Kinds 0 and 1 keep the player service only while no queue exists and fetch
 * the saved queue. When a queue already exists they unbind at once. Kind 3 copies the queue into a
 * carousel and then unbinds. Kind 10 fills a controls dialog and hooks it to the media controller.
 * Disconnection is handled the same way for every kind.
 */
package app.fenririx.callbacks

import android.content.ComponentName
import android.os.IBinder
import android.view.KeyEvent
import app.artist.ArtistOverviewView
import com.galraro.data.track.model.Track
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.fenririx.view.FenriRixLandingActivity
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import com.galraro.presentation.player.view.CollapsedPlayerContentView
import com.galraro.presentation.player.view.binding
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.podcast.view.PodcastActivity
import com.galraro.presentation.productlist.view.ProductListActivity
import android.content.ServiceConnection
import app.bottomsheet.PlayerControlsDialog
import presenter.fenririx.FenriRixLandingAction
import app.helpers.ViewUtils
import app.catalog.presenter.HomeCallback
import app.launcher.AppLog as DebugLog
import app.playback.PlayerBinder
import app.player.callbacks.PlaybackCallbackAdapter
import app.player.callbacks.TrackCarouselAdapter
import platform.ServiceUtils
import app.likes.ui.StationOverviewView
import app.sync.notification.SyncServiceBinder

/**
 * Service connection shared by several screens; [kind] selects which screen receives the bound service.
 */
class ServiceConnectionHandler(
    val target: KeyEvent.Callback,
    val kind: Int
) : ServiceConnection {

    /**
     * The casts are unchecked, so a kind paired with the wrong target or binder type throws
     * ClassCastException as soon as the service connects. For example, kind 2 bound with a
     * PlayerBinder fails on its SyncServiceBinder cast.
     */
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        when (kind) {
            0 -> {
                val musicPlayerService = (binder as PlayerBinder).service
                val activity = target as FenriRixLandingActivity

                activity.musicPlayerService = musicPlayerService
                when {
                    // A null queue means the service has nothing loaded yet. The saved queue is
                    // then fetched through the presenter's use case, with schedulers applied
                    // before subscribing, and FenriRixLandingAction receives the result.
                    musicPlayerService.queueInfo() == null -> {
                        val presenter = activity.presenter
                        ViewUtils.subscribe(
                            ViewUtils.applySchedulers(presenter.savedQueueUseCase.fetch()),
                            FenriRixLandingAction(presenter, 4)
                        )
                    }
                    else -> {
                        // A queue already exists, so the connection is released at once. The
                        // service and binding fields are nulled so that the activity keeps no
                        // reference to an unbound service.
                        activity.unbindService(this)
                        activity.musicPlayerService = null
                        activity.binding = null
                    }
                }
            }
            1 -> {
                val musicPlayerService = (binder as PlayerBinder).service
                val activity = target as LandingActivity

                activity.musicPlayerService = musicPlayerService
                when {
                    // This follows the same rule as kind 0. Here the subscription receives two
                    // HomeCallback handlers built on the same presenter, with kinds 7 and 8.
                    musicPlayerService.queueInfo() == null -> {
                        val presenter = activity.presenter
                        ViewUtils.subscribe(
                            ViewUtils.applySchedulers(presenter.savedQueueUseCase.fetch()),
                            HomeCallback(presenter, 7),
                            HomeCallback(presenter, 8)
                        )
                    }
                    else -> {
                        // This branch clears the activity's serviceConnection field, whereas kind
                        // 0 clears binding.
                        activity.unbindService(this)
                        activity.musicPlayerService = null
                        activity.serviceConnection = null
                    }
                }
            }
            2 -> {
                val syncServiceImpl = (binder as SyncServiceBinder).service
                val activity = target as MyDownloadsActivity

                // The field is assigned first, and the ?. call then reads it back to register the
                // activity as a sync listener.
                activity.syncService = syncServiceImpl
                DebugLog.debug("><><><> add MyDownloadsActivity listener")
                activity.syncService?.addListener(activity)
            }
            3 -> {
                // This is a one-shot refresh: the carousel is filled from the current queue, and
                // the connection is dropped at the end whatever happens.
                val collapsedPlayerContentView = target as CollapsedPlayerContentView
                val queueInfo =
                    (binder as PlayerBinder).service.queueInfo()
                // With no queue info, or with no binding or adapter, the carousel stays unchanged,
                // but the unbind below still runs.
                queueInfo?.let { trackQueueInfo ->
                    val queueAdapter =
                        collapsedPlayerContentView.binding?.let { it.queue.adapter } as TrackCarouselAdapter?
                    queueAdapter?.let { adapter ->
                        val resetExplicit =
                            trackQueueInfo.isExplicitTrackEnabled != adapter.explicitFaded
                        adapter.explicitFaded = trackQueueInfo.isExplicitTrackEnabled
                        if (resetExplicit) {
                            // These notifications use the old product list, before it is replaced
                            // below.
                            for ((index, track) in adapter.products.withIndex()) {
                                if (track.isExplicit) {
                                    adapter.notifyItemChanged(index)
                                }
                            }
                        }
                        // The contents are replaced in place with the queue in play order, and the
                        // whole list is then redrawn.
                        adapter.products.clear()
                        adapter.products.addAll(trackQueueInfo.queueInPlayOrder)
                        adapter.notifyDataSetChanged()
                        // looping is set before the scroll target is computed from the play-order
                        // index below.
                        adapter.looping = trackQueueInfo.isRepeatAll
                        collapsedPlayerContentView.binding?.let { binding ->
                            val queue = binding.queue
                            // The play-order index is mapped through getProductIndex because a looping
                            // adapter may place the item at a different adapter position.
                            queue.layoutManager?.scrollToPosition(
                                adapter.getProductIndex(
                                    trackQueueInfo.indexInPlayOrder
                                )
                            )
                        }
                    }
                }
                // The unbind goes through the view's context because the target here is a view,
                // not an activity.
                collapsedPlayerContentView.context.unbindService(this)
            }
            4 -> {
                // Kinds 4 to 9 and the final branch repeat kind 2's pattern, each for its own
                // target type.
                val syncServiceImpl = (binder as SyncServiceBinder).service
                val activity = target as PlaylistActivity

                activity.syncService = syncServiceImpl
                DebugLog.debug("><><><> add PlaylistActivity listener")
                activity.syncService?.addListener(activity)
            }
            5 -> {
                val syncServiceImpl = (binder as SyncServiceBinder).service
                val activity = target as PodcastActivity

                activity.syncService = syncServiceImpl
                DebugLog.debug("><><><> add PodcastActivity listener")
                activity.syncService?.addListener(activity)
            }
            6 -> {
                val syncServiceImpl = (binder as SyncServiceBinder).service
                val activity = target as ProductListActivity

                activity.syncService = syncServiceImpl
                DebugLog.debug("><><><> add MyDownloadsActivity listener")
                activity.syncService?.addListener(activity)
            }
            7 -> {
                val syncServiceImpl = (binder as SyncServiceBinder).service
                val activity = target as AlbumActivity

                activity.syncService = syncServiceImpl
                DebugLog.debug("><><><> add AlbumActivity listener")
                activity.syncService?.addListener(activity)
            }
            8 -> {
                val syncServiceImpl = (binder as SyncServiceBinder).service
                // The target here is a view, and it is registered as the listener itself.
                val view = target as ArtistOverviewView

                view.syncService = syncServiceImpl
                DebugLog.debug("><><><> add ArtistOverviewView listener")
                view.syncService?.addListener(view)
            }
            9 -> {
                val syncServiceImpl = (binder as SyncServiceBinder).service
                val activity = target as AudiobookActivity

                activity.syncService = syncServiceImpl
                DebugLog.debug("><><><> add AudiobookActivity listener")
                activity.syncService?.addListener(activity)
            }
            10 -> {
                val musicPlayerService = (binder as PlayerBinder).service
                val playerControlsDialog = target as PlayerControlsDialog

                with(playerControlsDialog) {
                    playerService = musicPlayerService

                    val queuePresenter = presenter
                    // The !! throws if the service just assigned is null. A null queue info, or a
                    // null display list, leads to an empty queue, and only Track items are shown.
                    val queueInfo = playerService!!.queueInfo()
                    queuePresenter.showQueue(
                        queueInfo?.queueInDisplayOrder?.filterIsInstance<Track>() ?: emptyList()
                    )

                    // All of the now-playing state and the callback wiring are skipped when the
                    // media session has no controller.
                    mediaSession.controller
                        ?.let { controller ->
                            val nowPlayingPresenter = presenter
                            controller.getMetadata()?.let { ViewUtils.getMediaId(it) }
                            val currentTrackId = controller.getMetadata()
                                ?.let { ViewUtils.getTrackId(it) }
                            val displayIndex = playerService?.queueInfo()
                                ?.indexInDisplayOrder
                            controller.getPlaybackState()
                            // Both the track id and the display index may be null when the
                            // metadata or the queue info is missing.
                            nowPlayingPresenter.showNowPlaying(currentTrackId, displayIndex)
                            playbackState = controller.getPlaybackState()
                                ?.state

                            val callback =
                                PlaybackCallbackAdapter(
                                    playerControlsDialog,
                                    9
                                )
                            // The callback is kept on the dialog as well as being registered, so
                            // that the dialog holds the same instance the controller calls.
                            playbackCallback = callback
                            controller.registerCallback(callback)
                        }
                }
            }
            else -> {
                // Any kind outside 0 to 10, including negative values, falls here and casts the
                // target to StationOverviewView.
                val syncServiceImpl = (binder as SyncServiceBinder).service
                val view = target as StationOverviewView

                view.syncService = syncServiceImpl
                DebugLog.debug("><><><> add StationOverviewView listener")
                view.syncService?.addListener(view)
            }
        }
    }

    /**
     * Disconnection does not clear the service fields set above; it only forwards the component
     * name to ServiceUtils.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        ServiceUtils.onDisconnected(name)
    }
}
