package playback

import android.view.View

/** The player controls' screen as CallbackAdapter kind 7 reads it; no screen in this tree builds it. */
interface PlayerControlsView {
    val binding: Binding

    /** The controls' views CallbackAdapter kind 7 switches to the loading state; no screen in this tree builds it. */
    interface Binding {
        val playIcon: View
        val pauseIcon: View
        val playPauseButton: View
        val errorIcon: View
        val loadingIndicator: View
        val retryIcon: View
    }
}
