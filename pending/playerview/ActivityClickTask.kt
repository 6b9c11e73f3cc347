package playerview

import android.view.View
import extensions.isDisplayed
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The premium video player's clicks and seek-bar touches; kind says which: 0 a seek starts,
 * 3 closes the description, 9 opens the options, 10 (a tap on the player) shows or hides the
 * controls, 14 closes the player. The other kinds send commands to the playback service whose
 * form is not known from their callers: they are left unwritten.
 */
class ActivityClickTask(
    private val activity: PremiumVideoPlayerActivity,
    private val continuation: Any?,
    private val kind: Int
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, clicked: View?) {
        when (kind) {
            0 -> activity.userSeeking = true
            3 -> activity.revealPlayer()
            9 -> activity.showOptionsDialog()
            10 -> if (activity.controlsBinding.playerControls.isDisplayed()) activity.hideControls() else activity.showControls(true)
            14 -> activity.finish()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
