/*
 * Reacts to Rx values, player events and a success result for several owners. target is cast to
 * whatever type the called method, or the code in switchLoadingWithObservable, requires. accept
 * picks a branch by code: it shows a loading dialog, resets video playback to buffering or logs an
 * analytics event. onPlayerStateChanged and onTracksChanged expect a PremiumVideoPlayerServiceImpl
 * and push state to each registered PremiumVideoPlayerActivity. The state change also drives a
 * single-thread progress poller and the media session state. A target of the wrong type makes the
 * cast throw a ClassCastException.
 */
package app.playlist.picker

import ads.DialogHolder
import app.activation.ActivationState
import app.analytics.LogTags
import app.audioplayer.PlayerPresenter
import app.helpers.applySchedulers
import app.helpers.playbackStateBuilder as stateBuilder
import app.helpers.subscribeBy as subscribeQuietly
import app.launcher.AppLog
import app.player.PlaybackError
import app.player.PlayerEventListener
import app.analytics.Analytics
import app.subscription.flow.SubscribePresenter
import app.tasks.ExoEventListener
import app.text.EditTextWrapper
import app.videoplayer3.VideoPlaybackController
import app.video.host.VideoPlayerHost
import app.video.playback.ProgressPoller
import app.activation.SubscriptionManager
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.EditText
import com.google.android.exoplayer2.ExoPlaybackException
import com.revenuecat.purchases.models.StoreProduct
import com.galraro.data.track.model.Track
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.video.PremiumVideoPlayerServiceImpl
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class VideoPlayerEventHandler(
	val target: Any,
	val switchLoadingWithObservable: Int
) : io.reactivex.functions.Consumer<Any>,
	PlayerEventListener,
	ExoEventListener<Void> {
	/**
	 * Code 2 has its own branch in accept, which takes no action for an EditTextWrapper target.
	 */
	constructor(editText: EditText) : this(EditTextWrapper(editText), 2)

	/**
	 * Codes 0, 1, 2, 4 and 5 have their own branches, while 3 and any other code fall to the
	 * SubscribePresenter branch. p1 is never read.
	 */
	override fun accept(p1: Any) {
		when (switchLoadingWithObservable) {
			0 -> DialogHolder.show((target as BottomSheetProductPresenter).view.context, false)
			1 -> (target as PlayerPresenter).view.showLoading()
			2 -> Unit
			// Each listener is cast to PremiumVideoPlayerActivity and reset. The session is then
			// told the player is buffering at its current position and speed.
			4 -> (target as VideoPlaybackController).player.run {
				for (listener in listeners) {
					(listener as PremiumVideoPlayerActivity).presenter.view.resetPlayback()
				}
				val stateBuilder = videoMediaSession.stateBuilder(true)
				stateBuilder.setState(
					PlaybackStateCompat.STATE_BUFFERING,
					player.currentPosition,
					player.playbackParameters.speed
				)
				updatePlaybackState(stateBuilder.build())
			}
			5 -> {
				Analytics.getInstance().log("Verification initiated : ${(target as StoreProduct).id}")
			}
			else -> DialogHolder.show((target as SubscribePresenter).view, false)
		}
	}

	/**
	 * Ignores r and marks the SubscriptionManager target as activated.
	 */
	override fun onSuccess(r: Void?) {
		(target as SubscriptionManager).updateState(ActivationState.ACTIVATED)
	}

	/**
	 * These player callbacks take no action.
	 */
	override fun onSeekProcessed() = Unit
	override fun onLoadingChanged() = Unit
	override fun onPositionDiscontinuity() = Unit
	override fun onRepeatModeChanged() = Unit
	override fun onShuffleModeChanged() = Unit
	override fun onTimelineChanged() = Unit
	override fun onIsPlayingChanged() = Unit
	override fun onRenderedFirstFrame() = Unit
	override fun onPlaybackError(error: PlaybackError) = Unit
	override fun onPlayerError(error: ExoPlaybackException) = Unit

	override fun onTracksChanged() {
		// Each listener gets the service's selected caption language, which is read again for
		// every listener.
		val service = target as PremiumVideoPlayerServiceImpl
		for (listener in service.listeners) {
			val captionLanguage = service.selectedCaptionLanguage
			(listener as PremiumVideoPlayerActivity).updateCaptions(captionLanguage)
		}
	}

	override fun onPlayerStateChanged(playbackState: Int, playWhenReady: Boolean) {
		LogTags.tagPattern
		AppLog.log("---> Video player state change : playWhenReady $playWhenReady playbackState $playbackState")
		with(target as PremiumVideoPlayerServiceImpl) {
			// In the ready state while playing, hidden playback is shown with refreshed live
			// labels and the hide timer is scheduled. When paused, the timer is cancelled.
			listeners.forEach {
				with(it as PremiumVideoPlayerActivity) {
					// 3: the player is ready
					if (playbackState == 3) {
						if (playWhenReady) {
							if (playerHidden) {
								showPlayback()
								updateLiveLabels()
							}
							scheduleHideTimer()
						} else {
							cancelHideTimer()
						}
					}
				}
			}
			repeatMode = playbackState
			// Any state other than ready and ended only releases the executor, which stops
			// polling.
			when (playbackState) {
				// ready
				3 -> {
					if (playWhenReady) {
						// The old executor is released first, so at most one poller runs. Live
						// streams poll every 60000 ms and others every 200 ms, both starting at
						// once.
						releaseExecutor()
						executor = Executors.newScheduledThreadPool(1)
						if (isLiveStream) executor?.scheduleWithFixedDelay(
							ProgressPoller(this, 0),
							0,
							60000L,
							TimeUnit.MILLISECONDS
						) else executor?.scheduleWithFixedDelay(
							ProgressPoller(this, 1),
							0,
							200L,
							TimeUnit.MILLISECONDS
						)
					} else {
						releaseExecutor()
					}

					// A true playWhenReady maps to playing and a false one to paused, published
					// with the current position and speed. Each listener then gets the track
					// languages and the selected caption language.
					val state = if (!playWhenReady) PlaybackStateCompat.STATE_PAUSED else PlaybackStateCompat.STATE_PLAYING
					val stateBuilder = videoMediaSession.stateBuilder(true)
					stateBuilder.setState(
						state,
						player.currentPosition,
						player.playbackParameters.speed
					)
					updatePlaybackState(stateBuilder.build())

					for (listener in listeners) {
						val languages = trackLanguages
						val activity = listener as PremiumVideoPlayerActivity
						activity.selectLanguage(languages)
						activity.updateCaptions(selectedCaptionLanguage)
					}
				}
				// ended
				4 -> {
					// Polling stops. If play is still requested, the controller skips to next and
					// reports whatever queue.current() then returns, with its duration scaled by
					// 1000, so 180 becomes 180000.
					releaseExecutor()
					if (playWhenReady) {
						playerController.run {
							skipToNext()
							(queue?.current() as Track?)?.let { track ->
								playbackManager.reportPlayback(
									track.playerSource!!,
									track,
									track.duration * 1000L,
									sessionId
								).applySchedulers()
									.subscribeQuietly()
							}
						}
					}
				}
				else -> releaseExecutor()
			}
		}
	}

	/**
	 * Requires a VideoPlayerHost target and releases its controller.
	 */
	fun release() {
		(target as VideoPlayerHost).controller.release()
	}
}
