package app.tasks

import app.player.PlaybackError

/**
 * Player events a video player listener takes beside app.player.PlayerEventListener's (loading,
 * timeline and playing changes, a playback error), and a finished request's answer of type [T].
 */
interface ExoEventListener<T> {
    fun onSuccess(r: T?)

    fun onLoadingChanged()

    fun onTimelineChanged()

    fun onIsPlayingChanged()

    fun onPlaybackError(error: PlaybackError)
}
