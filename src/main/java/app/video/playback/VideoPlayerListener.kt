package app.video.playback

/**
 * What the premium video player's screens hear from its service: the queue's shuffle and repeat
 * modes, and playback states (0 nothing playable, 4 app upgrade needed, 5 device taken over,
 * 6 explicit video refused, 7 no right to play video).
 */
interface VideoPlayerListener {
    fun onStateChanged(state: Int) {}

    fun onShuffleModeChanged(enabled: Boolean) {}

    fun onRepeatModeChanged(mode: Int) {}
}
