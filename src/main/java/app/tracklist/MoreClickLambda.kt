/*
 * Handles the more action on a track row by looking up the track at the holder's current position
 * and then choosing one outcome. If the track can't stream, it shows a toast. If the track is
 * explicit and the adapter disallows explicit content, it shows a warning. Otherwise it passes the
 * track and position to callback. syncSelection runs after every in-range lookup, whichever
 * outcome was taken.
 */
package app.tracklist

import android.view.View
import app.helpers.ViewUtils
import util.ViewHelpers
import com.galraro.data.track.model.Track

class MoreClickLambda(
    val holder: ItemHolderBase, val adapter: TrackListAdapter, val view: View, val callback: (Track, Int) -> Unit, val kind: Int
) : suspend (Any?, View?) -> Unit {

    override suspend fun invoke(scope: Any?, clickedView: View?) {
        // -1 means the holder has no adapter position right now, and the upper bound rejects a
        // position past the end of tracks.
        if (holder.adapterPosition != -1 && holder.adapterPosition < adapter.tracks.size) {
            val tracklistAdapter = adapter

            val track = tracklistAdapter.tracks.get(holder.adapterPosition)

            if (!track.allowStream) {
                val context2 = view.context

                ViewUtils.showToast(2131953165, context2, 0)
            } else if (track.isExplicit && !tracklistAdapter.allowExplicit) {

                val context3 = view.context

                ViewHelpers.showExplicitWarning(context3, "getContext(...)", context3, context3)
            } else {
                val adapterPosition2 = holder.adapterPosition
                callback.invoke(track, adapterPosition2)
            }
            tracklistAdapter.syncSelection()
        }
    }
}
