/*
 * Fills an Intent for the video player with the adapter's item list, serialized to JSON through
 * the host's Gson, and the start index. caseId 0 also assigns FLAG_ACTIVITY_REORDER_TO_FRONT,
 * replacing any flags already set; other caseIds leave flags unchanged.
 */
package app.artist

import android.content.Intent
import app.helpers.putExtras
import app.library.adapter.ProductListAdapter

class TrackListIntentConfigurer(
    private val host: ArtistOverviewView,
    private val adapter: ProductListAdapter,
    private val startIndex: Int,
    private val caseId: Int
) : (Any?) -> Any {
    override fun invoke(item: Any?): Any {
        return when (caseId) {
            0 -> {
                val intent=item as Intent
                // The items are read when the intent is filled, not when this configurer was
                // created.
                intent.putExtras(
                    Pair("tracks_string", host.gson.toJson(adapter.items)),
                    Pair("start_index", startIndex)
                )
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                Unit
            }
            else -> {
                val intent=item as Intent
                intent.putExtras(
                    Pair("tracks_string", host.gson.toJson(adapter.items)),
                    Pair("start_index", startIndex)
                )
                Unit
            }
        }
    }
}
