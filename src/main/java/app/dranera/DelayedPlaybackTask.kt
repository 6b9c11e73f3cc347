/*
 * Runnable that clears the last buffer position and seeks the controller to the stored position.
 * It then decides how playback continues only when the current asset is a TrackProductQueueAsset.
 * The branches are tried in order: a pending resume, radio mode, an explicit play request, and
 * otherwise a PageLoadFunction posted to the main looper. The playing branches share one sequence:
 * preparePlayer, set pendingPrepare, then playAsset with the current asset.
 */
package app.dranera

import android.os.Handler
import android.os.Looper
import com.galraro.presentation.player.view.HPPlayerContentView
import tasks.PlayerViewTask

class DelayedPlaybackTask(
    private val playback: PlaybackController,
    private val position: Long
) : Runnable {
    override fun run() {
        val playbackController = playback
        var controller = playbackController
        controller.lastBufferPosition = 0L
        controller.seekTo(position)
        val currentMedia = controller.currentAsset
        val current = currentMedia
        // With any other asset type, or no asset, the task ends after the seek.
        if (current != null && current is TrackProductQueueAsset) {
            // A pending resume plays only if dranera is enabled and the store allows resuming;
            // either way the flag is cleared.
            if (controller.resumePending) {
                if (controller.config.draneraEnabled && controller.settings.isSupported()) {
                    controller.preparePlayer()
                    controller.pendingPrepare = true
                    val asset = controller.currentAsset!!
                    // currentAsset is read again after preparePlayer, and the !! requires it to
                    // still be set.
                    controller.player.playAsset(asset)
                } else {
                    controller.pendingPrepare = false
                    controller.player.updatePlayState(false)
                }
                controller.resumePending = false
            } else if (controller.config.radioEnabled) {
                // While the player content view is open, nothing plays now; a PlayerViewTask(2) is
                // posted to the main thread 200 ms later.
                if (HPPlayerContentView.isOpen) {
                    Handler(Looper.getMainLooper()).postDelayed(PlayerViewTask(2), 200L)
                } else {
                    controller.preparePlayer()
                    controller.pendingPrepare = true
                    val asset = controller.currentAsset!!
                    controller.player.playAsset(asset)
                }
            } else if (controller.playRequested) {
                controller.preparePlayer()
                controller.pendingPrepare = true
                val asset = controller.currentAsset!!
                controller.player.playAsset(asset)
            } else {
                // With no resume, radio or play request, PageLoadFunction(controller, 1) is queued
                // on the main thread instead of starting playback.
                Handler(Looper.getMainLooper()).post(PageLoadFunction(controller, 1))
            }
        }
    }
}
