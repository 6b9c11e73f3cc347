package app.ui.callbacks2

import android.view.View
import app.helpers.ViewUtils
import app.helpers.showExplicitContentDialog
import com.galraro.data.podcast.model.Episode
import kotlinx.coroutines.CoroutineScope

/**
 * A tap on an episode row: the same stream and explicit checks as the more button, then the row
 * listener gets the episode.
 */
class EpisodeRowClickHandler(val adapter: EpisodeAdapter,
                             val holder: EpisodeViewHolder,
                             val onClickListener: (Episode) -> Unit)
    : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        // The row is looked up by the holder's position at click time.
        val episode = adapter.episodes[holder.bindingAdapterPosition]
        when {
            episode.allowStream == false -> ViewUtils.showToast(2131952048, holder.itemView.context, 0)
            episode.isExplicit && !adapter.explicitAllowed -> holder.binding.root.context.showExplicitContentDialog()
            else -> onClickListener.invoke(episode)
        }
    }
}
