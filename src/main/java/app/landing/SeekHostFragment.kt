package app.landing

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The four button clicks of a page cursor (PageCursor): [kind] 0 to 3 hand the page at the
 * holder's position to the adapter's item-action listener as action 1 to 4 (the actions
 * CarouselActionHandler kind 0 reads). A placeholder (null page) is skipped, like the cursor's own
 * click, and without a listener the click does nothing.
 */
class SeekHostFragment(
    private val adapter: PageAdapter,
    private val holder: PageCursor,
    private val listener: ((Any?, Any?) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        val page = adapter.pages[holder.layoutPosition] ?: return
        when (kind) {
            0, 1, 2, 3 -> listener?.invoke(kind + 1, page)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
