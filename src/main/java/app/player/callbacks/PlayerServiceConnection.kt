/*
 * Callback for binding to a service that, depending on syncId, reads state from the music player
 * or the sync service and pushes it into an ExpandedPlayerContentView. Cases 0 and 2 and the
 * default each read one snapshot from the PlayerBinder, update the view and then unbind, so each
 * of those connections is used once. Case 1 keeps the binding, stores the sync service on the view
 * and registers the view as its listener.
 */
package app.player.callbacks

import android.content.ComponentName
import android.os.IBinder
import androidx.core.content.ContextCompat
import platform.ServiceUtils
import app.launcher.AppLog
import app.playback.PlayerBinder
import app.sync.notification.SyncServiceBinder
import android.content.ServiceConnection
import app.utils.clearText
import app.utils.startServiceWithIntent
import com.galraro.R
import com.galraro.data.product.model.TrackProduct
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.music.model.PlaybackSpeed
import kotlin.math.roundToInt

class PlayerServiceConnection(
    val target: ExpandedPlayerContentView,
    val syncId: Int
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        when (syncId) {
            0 -> {
                val tempoFactor = (service as PlayerBinder).service.playbackSpeed
                // The inverse ratio lets the view scale times by multiplication; for example,
                // speed 1.25 gives a ratio of 0.8.
                target.playbackSpeedRatio = 1f / tempoFactor
                target.tempoFactor = tempoFactor
                // The match uses exact float equality, so a speed that matches no preset falls
                // back to NORMAL.
                val speed = PlaybackSpeed.entries.firstOrNull { it.playbackSpeed == target.tempoFactor } ?: PlaybackSpeed.NORMAL
                if (target.config.tempoSliderEnabled) {
                    // Converts the factor to a percent offset from normal speed before mapping it
                    // onto the slider; for example, 1.1 gives 10 and 0.9 gives -10.
                    target.tempoProgress = (target.tempoFactor * 100f - 100f).roundToInt()
                    target.binding.verticalSeek.progress = target.tempoToSliderProgress(target.tempoProgress)
                } else {
                    // Without the slider, the speed snaps to the matched preset, which can be
                    // NORMAL, and the player service is started with PlayerServiceAction code 4.
                    target.tempoFactor = speed.playbackSpeed
                    target.playbackSpeedRatio = 1f / target.tempoFactor
                    startServiceWithIntent(target.context, MusicPlayerServiceImpl::class, PlayerServiceAction(target, 4))
                    target.binding.playbackSpeedText.setText(speed.playerLabelRes)
                }
                target.context.unbindService(this)
            }
            1 -> {
                target.syncService = (service as SyncServiceBinder).service
                AppLog.log("><><><> add ExpandedPlayerContentView listener")
                target.syncService?.addListener(target)
            }
            2 -> {
                val playCount = (service as PlayerBinder).service.dispatcher().remainingSkips
                clearText(target.binding.likeCountText, null)
                // A count of zero or less shows the plain label in the secondary colour; a
                // positive count such as 3 shows the plural text with that number.
                if (playCount <= 0) {
                    target.binding.likeCountText.setText(R.string.popup_like)
                    target.binding.imageLike.setColorFilter(ContextCompat.getColor(target.context, R.color.secondaryTextColor))
                } else {
                    target.binding.likeCountText.text = target.resources.getQuantityString(R.plurals.likes_count, playCount, playCount)
                    target.binding.imageLike.setColorFilter(ContextCompat.getColor(target.context, R.color.bg))
                }
                target.context.unbindService(this)
            }
            else -> {
                val tracks = (service as PlayerBinder).service.currentTrackInfo()
                if (tracks != null) {
                    val adapter = target.binding.queueList.adapter as ProductCarouselAdapter
                    val explicitTrackEnabled = tracks.isExplicitTrackEnabled
                    val items = adapter.products
                    // A redraw is needed only when the explicit setting flips on a list of tracks,
                    // and only explicit rows look different, so only those rows are notified.
                    val explicitChanged = adapter.showExplicit != explicitTrackEnabled && items.firstOrNull() is TrackProduct
                    adapter.showExplicit = explicitTrackEnabled
                    if (explicitChanged) {
                        items.forEachIndexed { index, product ->
                            if ((product as TrackProduct).isExplicit) {
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }
                    // The adapter's items are replaced only when the queue differs by equality, so
                    // an unchanged queue is not reloaded.
                    if (items != tracks.queueInPlayOrder) {
                        adapter.addProducts(tracks.queueInPlayOrder)
                    }
                    adapter.infiniteScroll = tracks.isRepeatAll
                    // Undoes the stored horizontal offset once; clearing the flag stops later
                    // binds from shifting the list again.
                    if (target.forceHighlight) {
                        target.binding.queueList.scrollBy(-target.scrollOffset, 0)
                        target.forceHighlight = false
                    }
                    val layoutManager = target.binding.queueList.layoutManager
                    if (layoutManager != null) {
                        // The play-order index goes through toAdapterPosition before scrolling, so
                        // the list scrolls to the adapter position of the current track.
                        layoutManager.scrollToPosition(adapter.toAdapterPosition(tracks.indexInPlayOrder))
                    }
                }
                target.context.unbindService(this)
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        ServiceUtils.onServiceDisconnected(name)
    }
}
