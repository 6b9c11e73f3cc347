/*
 * Holds one episode row's views and its background animator, and wires the row's clicks when
 * built: a plain click on the root goes to ClickActionLambda, while a long click and a tap on the
 * more button each get their own EpisodeClickHandler over the same adapter.
 */
package app.ui.callbacks2

import android.animation.ObjectAnimator
import com.galraro.data.podcast.model.Episode
import app.binding.ChapterItemBinding
import app.dispatch2.AlbumHost as ItemViewHolder
import app.helpers.ViewUtils

class EpisodeViewHolder(adapter: EpisodeAdapter,
                        val binding: ChapterItemBinding,
                        onClickListener: (Episode) -> Unit,
                        onMoreSelectedListener: (Episode) -> Unit) : ItemViewHolder(binding.root) {
    /**
     * Created, restarted, resumed, paused and cancelled by EpisodeAdapter; stays null until this
     * holder first binds the playing episode.
     */
    var animator: ObjectAnimator? = null

    init {
        ViewUtils.onClick(binding.root, ClickActionLambda(adapter, this, onClickListener, 0))
        ViewUtils.onLongClick(binding.root, EpisodeClickHandler(adapter, this, onMoreSelectedListener))
        ViewUtils.onClick(binding.moreButton, EpisodeClickHandler(adapter, this, onMoreSelectedListener))
    }
}
