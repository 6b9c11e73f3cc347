package app.video.playback

/** What the premium video player's screens hear from its service: the queue's shuffle and repeat modes. */
interface VideoPlayerListener {
    fun onShuffleModeChanged(enabled: Boolean) {}

    fun onRepeatModeChanged(mode: Int) {}
}
