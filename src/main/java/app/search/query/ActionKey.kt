package app.search.query

import android.content.Context
import app.bottomsheet.AddProductSearchView
import app.bottomsheet.DelayedActionTask
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Text-change handler of the add-product search field: each edit cancels the pending search, and
 * text with at least two non-whitespace characters is searched a second later (DelayedActionTask).
 * The continuation slot is unused.
 */
class ActionKey(
    private val view: AddProductSearchView,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?
) : suspend (CoroutineScope, CharSequence?, Int, Int, Int) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, text: CharSequence?, start: Int, before: Int, count: Int) {
        view.timer.cancel()
        val query = text?.toString() ?: return
        if (query.count { !it.isWhitespace() } < 2) return
        // A cancelled Timer takes no new tasks, so each search gets a fresh one.
        val timer = Timer()
        view.timer = timer
        timer.schedule(DelayedActionTask(context, view, query), 1000L)
    }
}
