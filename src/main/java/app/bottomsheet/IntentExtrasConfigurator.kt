/*
 * Writes one id into an Intent under a key chosen by kind, as a callback that edits the intent it
 * receives. Kind 1 instead sets the play action with the id as play index. Any kind outside zero
 * to six stores the id as album_id.
 */
package app.bottomsheet

import android.content.Intent
import app.helpers.ViewUtils
import callbacks.ResultCallback

class IntentExtrasConfigurator(private val id: Int, private val kind: Int) : ResultCallback {

    override fun invoke(o: Any?): Any {
        // The argument must be an Intent, or this cast throws.
        val intent = o as Intent
        val integer = id
        when (kind) {
            0 -> { ViewUtils.putExtras(intent, Pair("audiobook_author_id", integer)) }
            1 -> { intent.action = "action_play"
                intent.putExtra("action_extra_play_index", integer) }
            2 -> { ViewUtils.putExtras(intent, Pair("profile_id", integer)) }
            3 -> { ViewUtils.putExtras(intent, Pair("artist_id", integer)) }
            4 -> { ViewUtils.putExtras(intent, Pair("audiobook_author_id", integer)) }
            5 -> { ViewUtils.putExtras(intent, Pair("sub_product_cost_id", integer)) }
            6 -> { // Kind 6 also puts force_refresh true, so the target reloads the playlist instead
                // of using cached data.
                ViewUtils.putExtras(intent, Pair("playlist_id", integer), Pair("force_refresh", true)) }
            else -> { ViewUtils.putExtras(intent, Pair("album_id", integer)) }
        }
        return Unit
    }
}
