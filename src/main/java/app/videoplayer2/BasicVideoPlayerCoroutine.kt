/*
 * Holds the basic player's click actions as suspend lambdas that take a scope and the clicked
 * view, with mode choosing the action. Most branches reach the activity through
 * activity.presenter.view rather than the stored field. They throw
 * UninitializedPropertyAccessException when the presenter has no view attached. Mode 0 mirrors the
 * back-press branch of BasicVideoPlayerCallback. Mode 3 keeps its request and subscription on the
 * presenter. The next and previous branches turn repeat mode 1 into 2 before moving in the queue.
 */
package app.videoplayer2

import android.os.Handler
import android.os.Looper
import android.view.View
import app.dispatch.DispatchTask
import app.helpers.ViewUtils
import app.videoplayer.PlaybackResultHandler
import app.fenririx.callbacks.ActivityActionFunction
import app.feed.receivers.UiActionHandler
import app.bottomsheet.BottomSheetProductPicker
import app.videoplayer3.QueueController
import com.galraro.data.track.model.Track
import com.galraro.presentation.player.view.PlayerSettingActivity
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import kotlinx.coroutines.CoroutineScope
import app.bottomsheet.VideoQueueDialog as SessionController

/**
 * Click handlers of the basic video player; [mode] selects which one this instance runs.
 */
class BasicVideoPlayerCoroutine(
    private val activity: BasicVideoPlayerActivity,
    private val mode: Int
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        val activity = this.activity
        when (mode) {
            0 -> {
                val pres = activity.presenter
                val view = pres.view
                if (view == null) throw UninitializedPropertyAccessException("view")
                view.setPanelShown(true)
                ViewUtils.fadeIn(view.playerControlsBinding.getDimOverlay(), null)
                view.disableControlClicks(true)
                view.cancelHideControls()
                // Posts BasicPlayerActionTask mode 2 after 500 ms. Closing the panel from the back
                // press posts mode 5 with the same delay.
                Handler(Looper.getMainLooper()).postDelayed(BasicPlayerActionTask(view, 2), 500L)
                // If the bottom container is marked invisible, only its handle is shown; otherwise
                // the whole bottom panel fades in.
                if (view.isBottomContainerInvisible) {
                    ViewUtils.show(view.playerControlsBinding.getBottomHandle())
                } else {
                    ViewUtils.fadeIn(view.playerControlsBinding.bottomPanel, 0L, null, 15)
                }
                ViewUtils.fadeOut(view.playerControlsBinding.getControlsPanel(), 0L, 0.0f, null, 15)
            }
            1 -> {
                val pres = activity.presenter
                val view = pres.view
                if (view == null) throw UninitializedPropertyAccessException("view")
                val player = view.player
                // Pauses only a player that is playing and records this in isPausedByActivity.
                // BasicVideoPlayerCallback mode 2 then resumes only what was paused here.
                if (player != null && player.isPlaying()) {
                    val player2 = view.player
                    if (player2 != null) {
                        player2.setPlayWhenReady(false)
                    }
                    view.isPausedByActivity = true
                }
                val dialog = SessionController(view, UiActionHandler(view, 4))
                view.sessionController = dialog
                dialog.show()
            }
            2 -> {
                val pres = activity.presenter
                val view = pres.view
                if (view == null) throw UninitializedPropertyAccessException("view")
                // BasicVideoPlayerCallback mode 1 is handed to the picker and sets its item type,
                // current track, dismiss callback and retry handler.
                BottomSheetProductPicker(view, BasicVideoPlayerCallback(view, 1)).show()
            }
            3 -> {
                // Without a current track the click does nothing.
                val pres = activity.currentTrack ?: return
                val id = pres.id
                val presenter = activity.presenter
                // While messageRequest is set, further clicks do nothing, and this branch never
                // clears the field itself.
                if (presenter.messageRequest == null) {
                    val source = presenter.getDataFacade().getTrackSource().observeTrack(id)
                    // Each emitted state runs DispatchTask mode 13, whose result must be a
                    // Completable. Once that completes, the state itself is passed on.
                    val mapped = source.flatMap { state -> (DispatchTask(presenter.getDataFacade(), id, 13).apply(state) as io.reactivex.Completable).toSingleDefault(state) }
                    val applied = ViewUtils.applySchedulers(mapped)
                    presenter.messageRequest = applied
                    val isPremium = presenter.isPremiumUser
                    val subscription = ViewUtils.subscribe(
                        applied,
                        PlaybackResultHandler(presenter, 8),
                        ActivityActionFunction(presenter, isPremium, 1)
                    )
                    presenter.messageSubscription = subscription
                    // The flag is flipped right after subscribing, without waiting for a result,
                    // and the icon shows the new value. ActivityActionFunction received the value
                    // read before the flip.
                    presenter.isPremiumUser = !presenter.isPremiumUser
                    val state = presenter.isPremiumUser
                    val view = presenter.view
                    if (view == null) throw UninitializedPropertyAccessException("view")
                    view.setPlayPauseIcon(state)
                }
            }
            4 -> {
                // Toggles the bottom controls by writing back the negation of their current
                // visibility.
                activity.setBottomControls(!activity.getBottomControlsVisible())
            }
            5 -> {
                // Controls are hidden only while no panel is open.
                if (!activity.getPanelShown()) {
                    activity.hideControls()
                }
            }
            6 -> {
                activity.getRouter().close()
            }
            7 -> {
                val router = activity.presenter.getRouter()
                if (router == null) throw UninitializedPropertyAccessException("router")
                ViewUtils.startActivity(router, PlayerSettingActivity::class, null, 4)
            }
            8 -> {
                activity.playerController.notifyExplicitState()
            }
            9 -> {
                val presenter = activity.presenter
                val dataFacade = presenter.getDataFacade()
                var allowed = true
                // Shuffle is always allowed when the ad source is disabled. Otherwise it needs a
                // token with hasSequentialPlaybackRight, and a missing token counts as having no
                // right.
                if (dataFacade.getAdSource().isEnabled()) {
                    val token = dataFacade.getAuthSource().getToken()
                    allowed = token?.hasSequentialPlaybackRight ?: false
                }
                // Without the right, the settings dialog is shown and shuffle is left unchanged.
                if (!allowed) {
                    val view = presenter.view
                    if (view == null) throw UninitializedPropertyAccessException("view")
                    view.showSettingsDialog()
                } else {
                    val view = presenter.view
                    if (view == null) throw UninitializedPropertyAccessException("view")
                    view.scheduleHideControls()
                    QueueController.updateShuffle(view.playerController)
                }
            }
            10 -> {
                val pres = activity.presenter
                val view = pres.view
                if (view == null) throw UninitializedPropertyAccessException("view")
                view.scheduleHideControls()
                QueueController.updateRepeatMode(view.playerController)
            }
            11 -> {
                val view = activity.presenter.view
                if (view == null) throw UninitializedPropertyAccessException("view")
                view.scheduleHideControls()
                view.cancelHideControlsTask()
                val controller = view.playerController
                val vq = controller.queue
                // Repeat mode 1 is changed to 2 before skipping, and any other mode is kept.
                if (vq != null && vq.repeatMode == 1) {
                    controller.setRepeatMode(2)
                }
                val vq2 = controller.queue
                if (vq2 != null) {
                    // The skip is logged for the current track, with its position and session,
                    // before skipToNext runs. The track's playerSource must be non-null here, or
                    // the !! throws.
                    val track = vq2.current() as Track?
                    if (track != null) {
                        val source = track.playerSource!!
                        val position = controller.playbackPosition
                        val context = controller.sessionId
                        val protocol = ViewUtils.applySchedulers(
                            controller.playbackManager.logTrackSkip(source, track, position, context)
                        )
                        ViewUtils.subscribe(protocol)
                    }
                }
                // skipToNext runs even when there is no queue or no current track.
                controller.skipToNext()
            }
            else -> {
                val view = activity.presenter.view
                if (view == null) throw UninitializedPropertyAccessException("view")
                view.scheduleHideControls()
                view.cancelHideControlsTask()
                val controller = view.playerController
                val vq = controller.queue
                // Repeat mode 1 becomes 2 only when the queue has a previous entry.
                if (vq != null && vq.repeatMode == 1) {
                    val vq2 = controller.queue!!
                    if (vq2.hasPrevious()) {
                        controller.setRepeatMode(2)
                    }
                }
                val vq3 = controller.queue
                val listeners = controller.listeners
                // With no queue, every listener gets event 0 and no track is loaded.
                if (vq3 == null) {
                    for (listener in listeners) {
                        listener.onPlayerEvent(0, null)
                    }
                    return
                }
                // When there is a previous entry, previous() is called, and a null result reports
                // event 0 instead of loading. Without a previous entry, loadCurrentTrack still
                // runs.
                if (vq3.hasPrevious()) {
                    val vq4 = controller.queue!!
                    val prev = vq4.previous()
                    if (prev == null) {
                        for (listener in listeners) {
                            listener.onPlayerEvent(0, null)
                        }
                        return
                    }
                }
                controller.loadCurrentTrack()
            }
        }
    }
}
