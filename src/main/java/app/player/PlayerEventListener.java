/*
 * Defines player callbacks with empty default bodies, so an implementer overrides only the events
 * it needs and ignores the rest.
 */
package app.player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Timeline;

public interface PlayerEventListener {
    default void onIsLoadingChanged() {}
    default void onLoadingStarted() {}

    /**
     * Reports the new playback state together with whether playback should proceed once ready.
     */
    default void onPlayerStateChanged(int playbackState, boolean playWhenReady) {}

    default void onPositionDiscontinuity() {}

    default void onRepeatModeChanged() {}

    default void onSeekProcessed() {}

    default void onShuffleModeChanged() {}

    default void onTimelineChanged(Timeline timeline) {}

    default void onTracksChanged() {}

    default void onPlayerError(ExoPlaybackException error) {}
    default void onRenderedFirstFrame() {}

    default void onPlayerClosed() {}
}
