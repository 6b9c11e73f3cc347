/*
 * Holds one chapter row and wires its click handlers once, when the holder is created. A container
 * click goes through `ClickActionLambda` with `onClickListener`. A long click and the more button
 * both use `ChapterClickCoroutine` with `onMoreSelectedListener`, so they lead to the same action.
 */
package app.audiobook2

import android.animation.ObjectAnimator
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChapterItemBinding
import app.ui.callbacks2.ClickActionLambda
import app.helpers.ViewUtils

class ChapterViewHolder(
    router: PlayerCallback,
    @JvmField
    val binding: ChapterItemBinding,
    onClickListener: AudiobookEventHandler,
    onMoreSelectedListener: AudiobookEventHandler,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    var fadeAnimator: ObjectAnimator? = null

    init {
        // The handlers capture this holder rather than a position, so each click resolves the
        // chapter from the position at click time.
        val container = binding.container
        ViewUtils.onClick(container, ClickActionLambda(router, this, onClickListener, 28))
        ViewUtils.onLongClick(container, ChapterClickCoroutine(router, this, onMoreSelectedListener, 0))
        ViewUtils.onClick(binding.moreButton, ChapterClickCoroutine(router, this, onMoreSelectedListener, 1))
    }
}
