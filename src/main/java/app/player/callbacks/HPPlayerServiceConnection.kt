/*
 * Handles a bound service for the home player view, choosing its work by the mode given at
 * construction. In modes 0 and 1 it stores the sync service on the view and registers the view as
 * that service's listener, and it stays bound. In every other mode it reads the player service
 * once and then unbinds. That read rebuilds the view's per-entry timings and progress texts from
 * the play-order queue, and it updates the view's current source, items and index. It then
 * refreshes the image carousel from the dispatcher's products. All results are written to fields
 * of the view.
 */
package app.player.callbacks

import app.player.callbacks.ProductCarouselAdapter as PlayerImageAdapter
import android.content.ComponentName
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import platform.ServiceUtils
import app.helpers.ViewUtils
import app.helpers.formatDuration
import app.launcher.AppLog
import app.playback.PlayerBinder
import app.helpers.ViewUtils.runOnUiThread as openPlaylistSource
import app.sync.notification.SyncServiceBinder
import android.content.ServiceConnection
import com.galraro.data.track.model.Track
import com.galraro.presentation.player.view.HPPlayerContentView

class HPPlayerServiceConnection(private val view: HPPlayerContentView, private val mode: Int) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        when(mode) {
            0 -> {
                view.syncService = (binder as SyncServiceBinder).service
                AppLog.log("><><><> add HPPlayerContentView listener")
                view.syncService?.addListener(view)
            }
            1 -> {
                view.syncService = (binder as SyncServiceBinder).service
                AppLog.log("><><><> add HPPlayerContentView listener")
                view.syncService?.addListener(view)
            }
            else -> {
                val musicService = (binder as PlayerBinder).service

            musicService.queueInfo()?.let { queue ->
                view.durations.clear()

                // Each entry's start is the running total before it, so durations 200, 300 and 100
                // give starts of 0, 200 and 500.
                queue.queueInPlayOrder.fold(0L) { acc, track ->
                    view.durations.add(SimpleMetadata(track.getDisplayName(view.context), track.getCreatorString(view.context,view.config),track.duration,acc))
                    acc + track.duration
                }

                val binding = view.binding
                // The bar's maximum is the sum of every duration, 600 in the example above,
                // narrowed to Int.
                binding.songProgressBar.max = view.durations.fold(0L) {acc, time -> acc+time.duration }.toInt()

                // An hours part is shown only when the total reaches 3600.
                binding.totalTimeText.text = ViewUtils.formatDuration(binding.songProgressBar.max, view.context, showZeroHours = binding.songProgressBar.max >= 3600, asHoursMinutes = true)
                binding.songProgressBar.progress = when {
                    // Durations of the entries before the current index are summed, and the
                    // playback position divided by 1000 is added. With index 2, entries of 200 and
                    // 300, and a position of 45000, this gives 545. A negative index resets
                    // progress to 0.
                    queue.indexInPlayOrder >= 0 -> (view.durations.subList(0,queue.indexInPlayOrder).fold(0L) { acc, time -> acc+time.duration }+(view.lastPlaybackPosition/1000)).toInt()
                    else -> 0
                }

                // The hours rule uses the maximum rather than the progress, so both time texts
                // share one format.
                binding.elapsedTimeText.text = ViewUtils.formatDuration(binding.songProgressBar.progress, view.context, showZeroHours = binding.songProgressBar.max >= 3600, asHoursMinutes = true)

                // The source comes from the first queue entry, not from the entry at the current
                // index.
                view.currentSource = queue.queueInPlayOrder.firstOrNull()?.playerSource
                view.items = ArrayList(queue.queueInPlayOrder.filterIsInstance(Track::class.java))

                view.currentItemIndex = queue.indexInPlayOrder
                // The pending action is posted to the main looper, so it runs after this callback
                // returns rather than inline.
                view.pendingAction?.let { Handler(Looper.getMainLooper()).post(it) }

                // This is true only when the presenter reports online and the source has no
                // playlist.
                view.isBound = view.presenter.isOnline() && view.currentSource?.sourcePlaylist == null
                openPlaylistSource(view.context, SdkRegistry(view, 1))
            }
            // The carousel update runs whether or not the queue was present.
            musicService.dispatcher().products?.let { products ->
                ViewUtils.show(view.binding.imageList, null)
                ViewUtils.hide(view.binding.placeholder, null)
                (view.binding.imageList.adapter as PlayerImageAdapter).apply {
                    forceHighlight = forceHighlight || HPPlayerContentView.isPlaying
                    selectedId = view.currentSource?.sourceId ?: -1
                    // The scroll position is looked up in the list held before the update
                    val currentProducts = this.products
                    // Products are added only when the new list differs from the held one.
                    if (currentProducts != products) {
                        addProducts(products)
                    }
                    infiniteScroll = false
                    view.binding.imageList.layoutManager?.scrollToPosition(toAdapterPosition(currentProducts.indexOfFirst { it.id == view.currentSource?.sourceId }))
                }
            }
                // Only modes other than 0 and 1 unbind here. The sync modes keep their connection.
                view.context.unbindService(this)
            }
        }
    }

    /**
     * All modes delegate to the same handler with the component name.
     */
    override fun onServiceDisconnected(name: ComponentName) = when(mode) {
        0 -> ServiceUtils.onServiceDisconnected(name)
        1 -> ServiceUtils.onServiceDisconnected(name)
        else -> ServiceUtils.onServiceDisconnected(name)
    }
}
