package tasks

import android.os.Bundle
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
