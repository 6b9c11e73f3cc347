/*
 * When the MediaPlayer finishes preparing, posts a kind-2 ClickAction on the splash video view
 * after layout, passing both the prepared player and the stored one.
 */
package app.actions

import android.media.MediaPlayer
import app.feed.receivers.ClickAction
import app.helpers.*
import com.galraro.presentation.initialisation.view.SplashActivity

class SplashPreparedListener(val activity: SplashActivity, val player: MediaPlayer) :
    MediaPlayer.OnPreparedListener {

    override fun onPrepared(preparedPlayer: MediaPlayer?) {
        activity.binding.run {
            videoView.postOnLayout(ClickAction(preparedPlayer, activity, player, 2))
        }
    }
}
