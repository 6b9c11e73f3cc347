/*
 * Wraps an array of track selections with value equality: two wrappers are equal when their arrays
 * hold equal elements in order. The hash is computed from the elements on first use and then
 * cached.
 */
package app.player.tracks;

import java.util.Arrays;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;

public final class TrackSelectionArray {
    public final BaseTrackSelection[] selections;
    public final int length;
    public int hash;

    public TrackSelectionArray(BaseTrackSelection... selections) {
        this.selections = selections;
        this.length = selections.length;
    }

    @Override
    public int hashCode() {
        int h = hash;
        // Zero means not yet computed, so a hash that is truly zero is recomputed on each call.
        if (h == 0) {
            h = Arrays.hashCode(selections) + 527;
            hash = h;
        }
        return h;
    }

    @Override
    public boolean equals(Object other) {
        boolean res = false;
        if (this == other) {
            res = true;
        }
        if (other != null && TrackSelectionArray.class == other.getClass()) {
            TrackSelectionArray that = (TrackSelectionArray) other;
            res = Arrays.equals(selections, that.selections);
        }
        return res;
    }
}
