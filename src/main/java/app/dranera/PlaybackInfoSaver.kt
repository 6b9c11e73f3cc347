/*
 * Completion callback for saving playback info; kind 0 is the success path and any other kind the
 * error path. Both only log a message, picked by whether enabled or broadcast is set, and then
 * call onPlaybackInfoSaved. So the player is notified the same way whether the save succeeded or
 * failed.
 */
package app.dranera

import app.launcher.AppLog
import callbacks.ResultCallback

class PlaybackInfoSaver(
    private val kind: Int,
    private val playback: PlaybackController,
    private val enabled: Boolean,
    private val broadcast: Boolean
) : ResultCallback {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
        if (enabled || broadcast) {
            AppLog.log("******* savePlaybackInfo process completed successfully and broadcast complete")
        } else {
            AppLog.log("******* savePlaybackInfo process is not enabled and broadcast complete")
        }
        playback.player.onPlaybackInfoSaved()
        Unit
    }
        else -> {
            if (enabled || broadcast) {
                AppLog.log("******* savePlaybackInfo process completed with error and broadcast complete")
            } else {
                AppLog.log("******* savePlaybackInfo process is not enabled and broadcast complete")
            }
            playback.player.onPlaybackInfoSaved()
            Unit
        }
    }

}
