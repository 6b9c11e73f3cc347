/*
 * Handles a long click or a more-button tap on an episode row by reading the row's current episode
 * from the adapter; a non-streamable episode gets a toast, an explicit one a notice while explicit
 * content is off, and any other goes to the more listener.
 */
package app.ui.callbacks2

import android.view.View
import com.galraro.data.podcast.model.Episode
import util.ViewHelpers
import kotlinx.coroutines.CoroutineScope
import app.helpers.ViewUtils

class EpisodeClickHandler(val adapter: EpisodeAdapter,
                          val holder: EpisodeViewHolder,
                          val onMoreSelectedListener: (Episode) -> Unit)
    : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        // A negative position means the holder is not bound to a row, so there is no episode to
        // read.
        if (holder.adapterPosition < 0) return
        val episode = adapter.episodes[holder.adapterPosition]
        // These are the same two conditions that dim a row in onBindViewHolder, so a dimmed row
        // never reaches the listener.
        when {
            (episode.allowStream == false) -> {
                ViewUtils.showToast(2131952048, holder.itemView.context, 0)
            }
            (episode.isExplicit && !adapter.explicitAllowed) -> {
                val context = holder.binding.root.context
                ViewHelpers.showExplicitNotice(context, "getContext(...)", context, context)
            }
            else -> {
                onMoreSelectedListener.invoke(episode)
            }
        }
    }
}
