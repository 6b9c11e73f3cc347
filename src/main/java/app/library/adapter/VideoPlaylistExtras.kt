package app.library.adapter

import android.content.Intent
import app.helpers.ViewUtils
import com.galraro.presentation.productlist.view.ProductListActivity

/**
 * The video player's intent from a product list: the adapter's items as JSON under "tracks_string"
 * and the chosen position under "start_index". Kind 0 (the premium player) also brings an open
 * player to the front; kind 1 (the basic player) keeps the default flags.
 */
class VideoPlaylistExtras(
    private val activity: ProductListActivity,
    private val adapter: ProductListAdapter,
    private val startIndex: Int,
    private val kind: Int
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        ViewUtils.putExtras(intent, "tracks_string" to activity.gson.toJson(adapter.items), "start_index" to startIndex)
        if (kind == 0) intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
    }
}
