/*
 * Fills an intent with extras that mark it as a live video and carry the channel and show. Both
 * kinds add the same three extras.
 */
package app.live

import android.content.Intent
import app.helpers.putExtras
import com.galraro.data.live.model.LiveChannel
import com.galraro.data.live.model.LiveShow

class LiveChannelIntentBuilder(
    val channel: LiveChannel,
    val show: LiveShow,
    val kind: Int
) : (Intent) -> Unit {
    override fun invoke(value: Intent) {
        when (kind) {
            0 -> value.putExtras(Pair("is_live_video", true), Pair("live_channel", channel), Pair("live_show", show))
            else -> value.putExtras(Pair("is_live_video", true), Pair("live_channel", channel), Pair("live_show", show))
        }
    }
}
