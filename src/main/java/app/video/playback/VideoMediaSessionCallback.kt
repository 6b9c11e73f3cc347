/*
 * Handles media button key events for the video player's session by mapping key-down presses to
 * play, pause and skip calls on the service, then passes the intent on to the default handling.
 */
package app.video.playback

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import androidx.core.content.IntentCompat
import com.galraro.service.video.PremiumVideoPlayerServiceImpl

class VideoMediaSessionCallback(private val service: PremiumVideoPlayerServiceImpl): MediaSessionCompat.Callback() {

	override fun onMediaButtonEvent(intent: Intent?): Boolean {
		with(service) {
			val event = if (intent != null) {
				(if (Build.VERSION.SDK_INT >= 33) IntentCompat.getParcelableExtra(intent, "android.intent.extra.KEY_EVENT", KeyEvent::class.java) else intent.getParcelableExtra<Parcelable>("android.intent.extra.KEY_EVENT")) as KeyEvent?
			} else null
			// Action 0 is ACTION_DOWN, so key-up events trigger nothing here.
			if (event != null && event.action == 0) {

				when (event.keyCode) {
					85 -> {
						// State 3 is STATE_PLAYING; the play/pause key (85) toggles based on it.
						val videoPlaying = service.videoMediaSession.controller.playbackState?.state == 3
						if (videoPlaying)
							playerController.pausePlayback()
						else playerController.play()
					}
					87 -> {
						PremiumVideoPlayerServiceImpl.STATE_NONE
						skipToNext()
					}
					88 -> {
						PremiumVideoPlayerServiceImpl.STATE_NONE
						skipToPrevious()
					}
					126 -> playerController.play()
					127 -> playerController.pausePlayback()
				}
			}

			// The default handler runs even after a key was handled here.
			return super.onMediaButtonEvent(intent)
		}
	}
}
