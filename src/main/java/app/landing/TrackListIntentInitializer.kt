/*
 * Fills an intent with the adapter's items serialized as JSON and the start index, and asks for
 * the target activity to be brought forward when mode is non-zero.
 */
package app.landing

import app.landing.PlaylistProductView as AppContext
import android.content.Intent
import app.library.adapter.ProductListAdapter
import app.helpers.ViewUtils

class TrackListIntentInitializer(private val presenterHolder: AppContext, private val tracks: ProductListAdapter, private val startIndex: Int, private val mode: Int) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        ViewUtils.putExtras(intent,
                "tracks_string" to presenterHolder.gson.toJson(tracks.items),
                "start_index" to startIndex)

        if (mode != 0) {
            // The assignment replaces any flags already on the intent rather than adding to them.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
    }

}
