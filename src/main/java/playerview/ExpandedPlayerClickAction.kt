package playerview

import android.view.View
import app.player.callbacks.PlayerActionsSuspendLambda
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import kotlinx.coroutines.CoroutineScope

/**
 * The expanded player's button clicks as the view builds them (view, continuation, kind); kind
 * picks the button's action, whose body is PlayerActionsSuspendLambda's branch of the same number.
 */
class ExpandedPlayerClickAction(
    private val view: ExpandedPlayerContentView,
    private val continuation: Any?,
    private val kind: Int
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, clicked: View?) =
        PlayerActionsSuspendLambda(view, kind).invokeSuspend()
}
