/*
 * Wraps one track of a track group as a selection that reports the priority and data passed to its
 * constructor and ignores bandwidth measurements.
 */
package app.player.tracks;

import com.google.android.exoplayer2.source.TrackGroup;

/**
 * Always the single given track: reason 0, fixed priority and data, and updateSelection never
 * changes anything.
 */
public final class FixedTrackSelection extends BaseTrackSelection {
    public final int priority;
    public final Integer selectionData;

    /**
     * The group and track index go to the superclass unchanged, and nothing here checks the index.
     */
    public FixedTrackSelection(TrackGroup group, int track, int priority, Integer selectionData) {
        super(group, track);
        this.priority = priority;
        this.selectionData = selectionData;
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        // Returns the boxed value as given, so callers may receive null.
        return selectionData;
    }

    @Override
    public final int getPriority() {
        return priority;
    }

    @Override
    public final void updateSelection(long lastUpdatedMillis, long measuredBitrate) {
    }
}
