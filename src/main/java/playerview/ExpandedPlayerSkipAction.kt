package playerview

import android.view.View
import app.player.callbacks.PlaybackAnalyticsCoroutine
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import kotlinx.coroutines.CoroutineScope
import player.MediaControllerWrapper

/**
 * The expanded player's next and custom-action buttons as the view builds them (view, controller
 * state, continuation, kind); the body is PlaybackAnalyticsCoroutine, which sends the action to the
 * music service and reports the skip.
 */
class ExpandedPlayerSkipAction(
    private val view: ExpandedPlayerContentView,
    private val state: MediaControllerWrapper,
    private val continuation: Any?,
    private val kind: Int
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, clicked: View?) =
        PlaybackAnalyticsCoroutine(view, state, kind)()
}
