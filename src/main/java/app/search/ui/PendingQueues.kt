package app.search.ui

import android.content.Intent
import app.helpers.ViewUtils
import com.galraro.data.track.model.Track
import com.galraro.presentation.search.view.SearchCategoryActivity

/**
 * Fills the video player's intent with the track chosen on a search category screen, serialised as
 * a one-element list under "tracks_string". Kind 0 opens the premium player and also brings an open
 * player to the front; any other kind opens the basic player. (The search screen's own is
 * TrackListIntentExtras.)
 */
class PendingQueues(
    val activity: SearchCategoryActivity,
    val track: Track,
    private val kind: Int
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        ViewUtils.putExtras(intent, Pair("tracks_string", activity.gson.toJson(listOf(track))))
        if (kind == 0) {
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
    }
}
