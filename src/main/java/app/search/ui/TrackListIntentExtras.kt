/*
 * Adds the given Track to an Intent under tracks_string, wrapped in a one-element list and
 * serialized to JSON with the activity's Gson. Kind 0 also replaces the intent's flags with
 * 131072, while other kinds leave the flags as they were.
 */
package app.search.ui

import android.content.Intent
import callbacks.ResultCallback
import app.helpers.ViewUtils
import com.galraro.data.track.model.Track
import com.galraro.presentation.search.view.SearchActivity

class TrackListIntentExtras(
    private val activity: SearchActivity,
    private val tracks: Track,
    private val kind: Int
) : ResultCallback {
    override fun invoke(value: Any?) {
        val intent = value as Intent
        when (this.kind) {
            0 -> {
                val gson = this.activity.gson
                val trackString = gson.toJson(listOf(this.tracks))
                ViewUtils.putExtras(intent, "tracks_string" to trackString)
                // This plain assignment overwrites any flags set earlier instead of adding to
                // them.
                intent.flags = 131072
            }
            else -> {
                val gson = this.activity.gson
                val trackString = gson.toJson(listOf(this.tracks))
                ViewUtils.putExtras(intent, "tracks_string" to trackString)
            }
        }
    }
}
