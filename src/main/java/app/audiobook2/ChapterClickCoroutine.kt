/*
 * Handles a tap on a chapter row by reading the chapter at the holder's current adapter position.
 * A chapter that cannot stream shows a toast. An explicit chapter without permission shows a
 * dialog. Any other chapter goes to `onChapterSelected`. Both variants run the same check.
 */
package app.audiobook2

import com.galraro.R
import android.view.View
import com.galraro.data.audiobook.model.AudiobookChapter
import util.ViewHelpers as DialogHelper
import app.helpers.ViewUtils
import kotlinx.coroutines.CoroutineScope

class ChapterClickCoroutine(
    private val router: PlayerCallback,
    private val chapterHolder: ChapterViewHolder,
    private val onChapterSelected: AudiobookEventHandler,
    private val variant: Int
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (variant) {
            0 -> handleClick()
            else -> handleClick()
        }
    }

    private fun handleClick() {
        // `bindingAdapterPosition` is -1 (`NO_POSITION`) while the holder is unbound or an update
        // is pending. Returning here avoids indexing `itemList` with -1.
        if (chapterHolder.bindingAdapterPosition < 0) return
        val chapter = router.itemList[chapterHolder.bindingAdapterPosition] as AudiobookChapter
        // Comparing with `== false` blocks a chapter only when streaming is explicitly disallowed.
        // A null value is not treated as false.
        if (chapter.allowStream == false) {
            val context = chapterHolder.itemView.context
            ViewUtils.showToast(R.string.audiobook_chapter_not_streamable, context, 0)
        } else if (chapter.isExplicit && !router.explicitContentPermission) {
            val context = chapterHolder.binding.container.context
            DialogHelper.showExplicitContentDialog(context, "getContext(...)", context, context)
        } else {
            onChapterSelected.invoke(chapter)
        }
    }
}
