/*
 * Callbacks for the start, moves and stop of a scrub gesture, each with the position.
 */
package app.ui.text;

public interface TimeBarListener {
  void onScrubStart(long position);
  void onScrubMove(long position, boolean positionChanged);
  void onScrubStop(long position);
}
