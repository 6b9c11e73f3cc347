package app.player;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * Callbacks for player events. Only state changes, timeline changes and errors pass values.
 */
public interface PlayerEventListener {
    void onIsLoadingChanged();
    void onLoadingStarted();

    void onPlayerStateChanged(int playbackState, boolean playWhenReady);

    void onPositionDiscontinuity();

    void onRepeatModeChanged();

    void onSeekProcessed();

    void onShuffleModeChanged();

    void onTimelineChanged(PlaybackError timeline);

    void onTracksChanged();

    void onPlayerError(ExoPlaybackException error);
    void onRenderedFirstFrame();

    void onPlayerClosed();
}
