/*
 * Holds the state of playback at one point in time, with timeline, period ids, positions, playback
 * state and track data. Most fields are final, so each change builds a new instance through the
 * copy methods. The buffered and playback position fields are volatile and can be updated in
 * place.
 */
package app.player;

import com.google.android.exoplayer2.source.TrackGroupArray;

import app.media.MediaPeriodId;
import app.playservices.ResourceHolder;

public final class PlaybackInfo {
    /**
     * Returned by getFirstPeriodId when the timeline is empty; it wraps a newly created Object as
     * its uid.
     */
    public static final MediaPeriodId DUMMY_MEDIA_PERIOD_ID;
    public final long contentPositionUs;
    /**
     * These three volatile fields can change after construction and are read across threads
     * without locking.
     */
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public final TrackGroupArray trackGroups;
    public final ResourceHolder trackSelectorResult;
    public final PlaybackError timeline;
    public final MediaPeriodId loadingMediaPeriodId;
    public final MediaPeriodId periodId;
    public final Object periodUid;
    public volatile long positionUs;
    public final int playbackState;
    public final boolean isLoading;
    public final long startPositionUs;

    static {
        MediaPeriodId mediaPeriodId = new MediaPeriodId(new Object());
        DUMMY_MEDIA_PERIOD_ID = mediaPeriodId;
    }

    public PlaybackInfo(PlaybackError timeline, Object periodUid, MediaPeriodId periodId, long startPositionUs, long contentPositionUs, int playbackState, boolean isLoading, TrackGroupArray trackGroups, ResourceHolder trackSelectorResult, MediaPeriodId loadingMediaPeriodId, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs) {
        this.timeline = timeline;
        this.periodUid = periodUid;
        this.periodId = periodId;
        this.startPositionUs = startPositionUs;
        this.contentPositionUs = contentPositionUs;
        this.playbackState = playbackState;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.loadingMediaPeriodId = loadingMediaPeriodId;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
    }

    /**
     * Moves to a new period id: both startPositionUs and positionUs take positionUs, and
     * totalBufferedDurationUs is replaced. The content position is kept only for an ad id, and for
     * content it becomes -9223372036854775807.
     */
    public final PlaybackInfo copyWithNewPosition(MediaPeriodId mediaPeriodId, long positionUs, long contentPositionUs, long totalBufferedDurationUs) {
        long newContentPositionUs;
        PlaybackError playbackError = this.timeline;
        Object periodUid = this.periodUid;
        int playbackState = this.playbackState;
        boolean isLoading = this.isLoading;
        TrackGroupArray trackGroupArray = this.trackGroups;
        ResourceHolder trackSelectorResult = this.trackSelectorResult;
        MediaPeriodId loadingPeriodId = this.loadingMediaPeriodId;
        long bufferedPositionUs = this.bufferedPositionUs;
        if (mediaPeriodId.isAd()) {
            newContentPositionUs = contentPositionUs;
        } else {
            newContentPositionUs = -9223372036854775807L;
        }
        return new PlaybackInfo(playbackError, periodUid, mediaPeriodId, positionUs, newContentPositionUs, playbackState, isLoading, trackGroupArray, trackSelectorResult, loadingPeriodId, bufferedPositionUs, totalBufferedDurationUs, positionUs);
    }

    /**
     * Swaps only the track groups and selector result; every other field is carried over
     * unchanged.
     */
    public final PlaybackInfo copyWithTrackInfo(TrackGroupArray trackGroupArray, ResourceHolder trackSelectorResult) {
        return new PlaybackInfo(this.timeline, this.periodUid, this.periodId, this.startPositionUs, this.contentPositionUs, this.playbackState, this.isLoading, trackGroupArray, trackSelectorResult, this.loadingMediaPeriodId, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs);
    }

    public final MediaPeriodId getFirstPeriodId(boolean shuffleModeEnabled, Window2 window) {
        PlaybackError playbackError = this.timeline;
        if (playbackError.isEmpty()) {
            return DUMMY_MEDIA_PERIOD_ID;
        }
        // Always 0 here, because the empty case already returned above.
        int windowIndex = playbackError.isEmpty() ? -1 : 0;
        playbackError.getWindow(windowIndex, window, 0L).getClass();
        // The id is built from the uid of period 0, after window 0 has been filled into the given
        // window.
        return new MediaPeriodId(playbackError.getUidOfPeriod(0));
    }
}
