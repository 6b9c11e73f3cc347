package tasks

import android.os.Bundle
import app.dranera.PlaybackController
import app.dranera.playbackUseCase
import app.dranera.trackProduct
import app.helpers.ViewUtils
import app.launcher.AppLog
import io.reactivex.android.schedulers.AndroidSchedulers
import app.bottomsheet.VideoQueueDialog
import app.subscription.flow.SubscriptionPresenter
import app.tracklist.TrackListAdapter
import com.revenuecat.purchases.Offerings

/**
 * A step posted to the main thread for later, chosen by [kind]; [first] and [second] are cast to
 * the types that kind takes.
 */
class DelayedAction(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // The mixing engine reported that the track [second] (its identifier) finished; 200 ms
            // later its play is reported as finished (PlaybackUseCase.logTrackFinish, as a video
            // that played to its end is). By then the engine has moved on, so the track is the
            // asset before the current one (or still the current one when nothing followed it); the
            // time reported is the last position the engine gave for it, scaled by the playback
            // speed as the position reports are, or the track's whole length when none came in.
            2 -> {
                val c = first as PlaybackController
                val identifier = second as String? ?: return
                val asset = listOfNotNull(c.previousMediaAsset, c.currentMediaAsset)
                    .firstOrNull { it.id.toString() == identifier } ?: return
                val source = c.playerSource ?: return
                val product = asset.trackProduct
                val position = c.trackPositions.remove(identifier) ?: (product.duration * 1000L)
                val playedMs = (c.playbackSpeed() * position).toLong()
                AppLog.log("Dranera --> ACTION: track finished $identifier after $playedMs ms")
                ViewUtils.subscribe(
                    ad.l_2(c.playbackUseCase.logTrackFinish(source, product, playedMs, asset.sessionId), AndroidSchedulers.mainThread(), 0)
                )
            }
            // The video queue's current item changed (player event 2): the sheet's list marks the
            // track id and row the event's bundle names.
            14 -> {
                val state = first as Bundle
                val dialog = second as VideoQueueDialog
                val adapter = dialog.binding.list.adapter as TrackListAdapter
                adapter.setSelection(
                    Pair(state.getInt("current_track_id_key", -1), state.getInt("current_index_key", -1))
                )
            }
            // The offerings the store sent: the plans screen shows them.
            17 -> (first as SubscriptionPresenter).showOfferings(second as Offerings)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
