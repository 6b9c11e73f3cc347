package app.player.callbacks

import android.content.Context
import android.util.AttributeSet
import android.support.v4.media.session.MediaControllerCompat
import android.widget.LinearLayout
import player.MediaControllerWrapper

/**
 * Shared base for player control panels. A new playback state goes to bindState, which shows the
 * buffering and progress and then the play state; new metadata goes to applyState, which shows it.
 * Panels override the steps they show; every hook defaults to doing nothing.
 */
abstract class BaseControlsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

  init {
    orientation = VERTICAL
  }

  open fun bindState(state: MediaControllerWrapper) {
    updateBufferingAndPlayback(state)
    updatePlaybackState(state)
  }

  open fun applyState(state: MediaControllerWrapper) = updateMetadata(state)

  open fun updateBufferingAndPlayback(mediaController: MediaControllerWrapper) {
  }

  open fun updatePlaybackState(mediaController: MediaControllerWrapper) {
  }

  open fun updateMetadata(mediaController: MediaControllerWrapper) {
  }

  // The sheet went full screen or back, the system bars follow, the panel binds to the music
  // service, and a download made progress.
  open fun onPlaybackStateUpdated(fullScreen: Boolean) {
  }

  open fun hideSystemUI() {
  }

  open fun showSystemUI() {
  }

  open fun connectToMusicService() {
  }

  open fun onDownloadProgress(progress: Float) {
  }

  // The player view hands over its live controller; the panels read a snapshot of it.
  fun bindState(controller: MediaControllerCompat) = bindState(MediaControllerWrapper(controller))

  fun applyState(controller: MediaControllerCompat) = applyState(MediaControllerWrapper(controller))

  open fun setLevel(level: Float) {
  }

  open fun onShow() {
  }

  open fun onHide() {
  }

  open fun onPlay() {
  }

  open fun onPause() {
  }

  /** The player view's pause call; panels that do not take it themselves pause as above. */
  open fun onPause2() = onPause()

  open fun onStop() {
  }

  open fun onReset() {
  }

  open fun setExpanded(expanding: Boolean) {
  }

  open fun onDetach() {
  }
}
