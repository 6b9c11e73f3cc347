/*
 * Runs one periodic playback task against the video player service, chosen by typeId. A typeId of
 * 0 saves and logs the current track position and pushes progress to listeners. Any other value
 * logs live playback and advances the stored position.
 */
package app.video.playback

import android.content.Context
import callbacks.ResultCallback
import app.helpers.ViewUtils
import kotlin.Unit
import com.galraro.data.track.model.Track
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.video.PremiumVideoPlayerServiceImpl

class PlaybackUpdateAction(private val service: PremiumVideoPlayerServiceImpl, private val typeId: Int): ResultCallback {

	override fun invoke(target: Any?): Any? {
		// The target must be a Context, or this cast throws.
		val context = target as Context

		when (typeId) {
			0 -> {
				context.let {
					PremiumVideoPlayerServiceImpl.STATE_NONE
					with(service) {
						val controller = playerController
						controller.playbackPosition = player.currentPosition
						(controller.queue?.current() as Track?)?.let { track ->
							val source = track.playerSource!!
							controller.playbackManager.logTrackPosition(source, track, controller.playbackPosition, controller.sessionId, 1.0f).also { completable ->
								ViewUtils.subscribe(ViewUtils.applySchedulers(completable))
							}
						}
						// Progress goes out only once the player reports a positive duration.
						if (player.getDuration() > 0L) {
							// Every listener is cast to PremiumVideoPlayerActivity; any other
							// listener type throws.
							for (listener in listeners)
								(listener as PremiumVideoPlayerActivity).updateProgress(player.currentPosition, player.getDuration())
						}
					}
				}
			}

			else -> {
				context.let {
					PremiumVideoPlayerServiceImpl.STATE_NONE
					with(service) {
						currentShow?.let { show ->
							playerController.playbackManager.logLivePlayback(show, lastPosition, closedCaptionLanguage).also { completable ->
								ViewUtils.subscribe(ViewUtils.applySchedulers(completable))
							}
						}

						// Advances by one minute per call, even with no current show: 120000
						// becomes 180000.
						lastPosition += 60_000L
					}
				}
			}
		}

		return Unit
	}
}
