package playerview

import android.view.View
import app.videoplayer2.playerActionsSuspend
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The premium video player's clicks and seek-bar touches as the activity builds them (activity,
 * continuation, kind); kind picks the action, whose body is playerActionsSuspend's branch of the
 * same number.
 */
class ActivityClickTask(
    private val activity: PremiumVideoPlayerActivity,
    private val continuation: Any?,
    private val kind: Int
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, clicked: View?) = playerActionsSuspend(kind, activity)
}
