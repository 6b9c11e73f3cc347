/*
 * Fills an Intent, received as the callback value, with a live channel id and, when it is
 * non-null, a live show id, through ViewUtils.putExtras. SearchActivityCallback hands it to
 * ViewUtils.startActivity to build the extras for LiveChannelActivity.
 */
package app.search.ui

import android.content.Intent
import callbacks.ResultCallback
import app.helpers.ViewUtils

class LiveChannelIntentExtras(
    private val kind: Int,
    private val liveChannelId: String,
    private val liveShowId: String?
) : ResultCallback {
    override fun invoke(value: Any?) {
        // The value must be an Intent, or this cast throws.
        val intent = value as Intent
        when (this.kind) {
            0 -> {
                ViewUtils.putExtras(intent, "live_channel_id" to this.liveChannelId)
                // The show id is added only when present, so a channel opened without a show
                // carries just the channel id.
                if (this.liveShowId != null) {
                    ViewUtils.putExtras(intent, "live_show_id" to this.liveShowId)
                }
            }
            else -> {
                ViewUtils.putExtras(intent, "live_channel_id" to this.liveChannelId)
                if (this.liveShowId != null) {
                    ViewUtils.putExtras(intent, "live_show_id" to this.liveShowId)
                }
            }
        }
    }
}
