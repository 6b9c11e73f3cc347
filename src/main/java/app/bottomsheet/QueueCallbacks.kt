/*
 * Runs one of four single-argument callbacks for VideoQueueDialog, chosen by caseIndex: closing
 * the sheet once a true flag arrives, jumping the queue to a tapped index, seeking the presenter,
 * or filling in a confirmation alert. The skip case changes the shared QueueController first. It
 * then sends event 2, with the new display index and current track id, to every listener
 * registered on that controller.
 */
package app.bottomsheet

import com.galraro.R
import androidx.core.os.bundleOf
import app.intent.ActivityClickListener
import app.helpers.DialogActionListener
import androidx.appcompat.app.AlertDialog

/**
 * Single-argument callbacks of [VideoQueueDialog]; [caseIndex] selects which one runs.
 */
class QueueCallbacks(val dialog: VideoQueueDialog, val caseIndex: Int) : (Any?) -> Unit {
    /**
     * p1's type depends on caseIndex: Boolean for 0, Int for 1 and 2, AlertDialog.Builder otherwise; a
     * mismatched argument throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val finished = p1 as Boolean
                // A false value leaves the sheet open and orderChanged untouched. A true value is
                // stored so that dismiss() reports the order as changed to onDismiss.
                if (finished) {
                    dialog.orderChanged = finished
                    dialog.dismiss()
                }
            }
            1 -> {
                val index = p1 as Int
                val view = dialog.presenter.view
                val controller = view.playerController
                // The !! throws if no queue is loaded. The bundle is built only after the skip, so
                // it carries the new index and track.
                controller.queue!!.skipToIndexInDisplayOrder(index)
                val bundle = bundleOf(
                    "current_index_key" to controller.queue?.indexInDisplayOrder,
                    "current_track_id_key" to controller.queue?.current()?.id
                )
                for (listener in controller.listeners) {
                    listener.onPlayerEvent(2, bundle)
                }
            }
            2 -> {
                val position = p1 as Int
                dialog.presenter.seekTo(position)
            }
            else -> {
                // Only configures the builder; showing the alert is up to the caller. Confirm goes
                // to ActivityClickListener with this dialog, and cancel goes to
                // DialogActionListener.
                val builder = p1 as AlertDialog.Builder
                builder.setMessage(R.string.queue_item_play_now_message)
                builder.setPositiveButton(R.string.button_confirm, ActivityClickListener(dialog, 18))
                builder.setNegativeButton(R.string.cancel, DialogActionListener(14))
            }
        }
    }
}
