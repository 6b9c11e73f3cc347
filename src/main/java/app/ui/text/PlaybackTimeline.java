/*
 * Takes playback enabled state, position, buffered position and duration, and reports its
 * preferred update delay.
 */
package app.ui.text;

public interface PlaybackTimeline {
  void setEnabled(boolean enabled);
  void setPosition(long position);
  void setBufferedPosition(long bufferedPosition);
  void setDuration(long duration);
  long getPreferredUpdateDelay();
}
