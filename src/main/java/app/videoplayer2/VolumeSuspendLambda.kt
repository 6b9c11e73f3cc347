/*
 * Applies an integer to one of two player views, chosen by the first argument. With 0, the integer
 * is formatted as a duration and written as the position text on the video activity's controls.
 * With any other value, it is set as a stream volume and the volume icons are updated to match.
 */
package app.videoplayer2

import android.view.KeyEvent
import app.helpers.ViewUtils
import app.helpers.formatDuration
import app.helpers.SystemServices
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity

public fun volumeSuspendLambda(sequenceIndex: Int, lastIndex: Int, completion: KeyEvent.Callback) {

    when (sequenceIndex) {
        0 -> {
            // The callback is cast to the view type this branch needs, so passing a different type
            // with the same index fails the cast.
            val controlsBinding = (completion as PremiumVideoPlayerActivity).controlsBinding
            val time = ViewUtils.formatDuration(lastIndex, completion)
            controlsBinding.positionText.setText(time)
        }
        else -> {
            val view = completion as ExpandedPlayerContentView
            val context = view.context
            val audio = SystemServices.audioManager(context)
            audio.setStreamVolume(3, lastIndex, 0)

            // A level of zero dims the bar to half alpha and puts the same icon on both icon
            // views. Any nonzero level also clears volumeSyncPending before restoring full alpha
            // and the other icon.
            if (lastIndex == 0) {
                /**
                 * The volume is muted, display a dim icon
                 */
                view.binding.volumeBar.setAlpha(0.5f)

                view.binding.volumeIcon.setImageResource(2131231210)
                view.binding.volumeIconSecondary.setImageResource(2131231210)

            } else {
                ExpandedPlayerContentView.volumeSyncPending = false

                /**
                 * Restore the full volume icon
                 */
                view.binding.volumeBar.setAlpha(1f)

                view.binding.volumeIcon.setImageResource(2131231209)
                view.binding.volumeIconSecondary.setImageResource(2131231209)

            }
        }
    }

}
