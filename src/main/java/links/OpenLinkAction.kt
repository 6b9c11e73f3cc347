package links

import android.net.Uri
import android.view.View
import app.helpers.openUri
import com.galraro.presentation.player.view.CollapsedPlayerContentView
import kotlinx.coroutines.CoroutineScope

/**
 * A tap on a player's click-through area as the players build it (view, link, continuation, kind):
 * kinds 8 (expanded player) and 9 (HP player) open the track's click URI; kind 4 is a tag row's
 * checkbox (holder, row), which stores the box's new state through the holder.
 */
class OpenLinkAction(
    private val target: Any,
    private val link: Any?,
    private val continuation: Any?,
    private val kind: Int
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, clicked: View?) {
        when (kind) {
            // The tag row holder (MultiCheckChildViewHolder) handles the click as its own row's.
            4 -> (target as View.OnClickListener).onClick(link as View)
            8, 9 -> (target as CollapsedPlayerContentView).context.openUri(Uri.parse(link as String))
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
