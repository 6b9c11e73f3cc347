package app.feed.receivers

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Click handlers of [SuggestedUsersView]; [kind] 0 is the follow-skip action: skipping the suggestions takes
 * the suggestion rows and their header off the screen, as when the last suggestion is followed.
 */
internal class SkipClickAction(
    private val view: SuggestedUsersView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, clicked: View?) {
        when (kind) {
            0 -> view.presenter.hideSuggestions()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
