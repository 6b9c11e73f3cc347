/*
 * Puts the adapter's current items into an intent, serialized to JSON with the activity's Gson,
 * together with the start index.
 */
package app.library.adapter

import android.content.Intent

import app.helpers.putExtras

import com.galraro.presentation.productlist.view.ProductListActivity

class TrackListIntentAction(val activity: ProductListActivity,
                            val adapter: ProductListAdapter,
                            val startIndex: Int,
                            val actionType: Int) : (Intent) -> Unit {
    override fun invoke(p1: Intent) {
        when (actionType) {
            // Type 0 also replaces the intent's flags with FLAG_ACTIVITY_REORDER_TO_FRONT, so an
            // instance of the target activity that is already running is brought forward.
            0 -> p1.putExtras("tracks_string" to activity.gson.toJson(adapter.items),
                    "start_index" to startIndex).also { p1.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT }
            else -> p1.putExtras("tracks_string" to activity.gson.toJson(adapter.items),
                    "start_index" to startIndex)
        }
    }
}
