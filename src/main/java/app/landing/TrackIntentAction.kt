/*
 * Fills an Intent with one track, serialized by the owner's Gson as a single-item JSON list under
 * "tracks_string". Code 0 also sets the intent's flags.
 */
package app.landing

import android.content.Intent
import app.helpers.ViewUtils
import callbacks.ResultCallback
import com.galraro.data.track.model.Track

class TrackIntentAction(
    val owner: MyMusicView,
    val track: Track,
    private val actionType: Int
) : ResultCallback {

    override fun invoke(arg: Any?): Any {
        val intent = arg as Intent
        // The track is wrapped in a list, so readers must parse a JSON array even though it holds
        // one item.
        val tracksList = listOf(track)
        when (actionType) {
            0 -> {
                val tracksString = owner.gson.toJson(tracksList)
                ViewUtils.putExtras(intent, Pair("tracks_string", tracksString))
                // Assigning flags replaces any flags already on the intent instead of adding to
                // them.
                intent.flags = 131072
                return Unit
            }

            else -> {
                val tracksString = owner.gson.toJson(tracksList)
                ViewUtils.putExtras(intent, Pair("tracks_string", tracksString))
                return Unit
            }
        }
    }
}
