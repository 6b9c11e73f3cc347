/*
 * Fills an intent for a live show. Types 0, 1, 3 and 4 mark it as live video and add the parent
 * channel id and the show under "live_show".
 */
package app.library.adapter

import android.content.Intent

import app.helpers.putExtras

import com.galraro.data.live.model.LiveShow

class LiveShowIntentAction(val liveShow: LiveShow,
                           val actionType: Int)
    : (Intent) -> Unit {
    override fun invoke(p1: Intent) {
        when (actionType) {
            0 -> p1.putExtras("is_live_video" to true,
                    "live_channel_id" to liveShow.parentId, "live_show" to liveShow)
            1 -> p1.putExtras("is_live_video" to true,
                    "live_channel_id" to liveShow.parentId, "live_show" to liveShow)
            // Type 2, and any value outside 0 to 4, puts only the show, under the different key
            // "live_show_key".
            2 -> p1.putExtra("live_show_key", liveShow)
            3 -> p1.putExtras("is_live_video" to true,
                    "live_channel_id" to liveShow.parentId,
                    "live_show" to liveShow)
            4 -> p1.putExtras("is_live_video" to true,
                    "live_channel_id" to liveShow.parentId,
                    "live_show" to liveShow)
            else -> p1.putExtra("live_show_key", liveShow)
        }
    }
}
