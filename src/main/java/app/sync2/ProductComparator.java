/*
 * Orders Tracks, Profiles, play-history rows or Pairs, with the rule picked by a mode fixed at
 * construction. Each rule calls Kotlin's compareValues, which puts null before any non-null value.
 * Modes 0, 1, 7, 11 and 12 sort tracks by track number ascending. Mode 2 sorts profiles by name, 3
 * by follower count descending, and 4 and 5 sort history rows by last played date descending.
 */
package app.sync2;

import com.galraro.data.profile.model.Profile;
import com.galraro.data.realm.model.roTrackProductHistory;
import com.galraro.data.track.model.Track;
import kotlin.Pair;

import java.util.Comparator;

public final class ProductComparator implements Comparator {
    public final int mode;

    public ProductComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object left, Object right) {
        // The mode also fixes the element type: a list of the wrong type for its mode fails with
        // ClassCastException on the first comparison.
        switch (this.mode) {
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues(((Track) left).getTrackNumber(), ((Track) right).getTrackNumber());
            case 1:
                return kotlin.comparisons.ComparisonsKt.compareValues(((Track) left).getTrackNumber(), ((Track) right).getTrackNumber());
            case 2:
                return kotlin.comparisons.ComparisonsKt.compareValues(((Profile) left).getName(), ((Profile) right).getName());
            case 3:
                // The arguments are swapped, so larger follower counts come first. Because
                // compareValues puts null lowest, a null count sorts after every real one.
                return kotlin.comparisons.ComparisonsKt.compareValues(((Profile) right).getFollowerCount(), ((Profile) left).getFollowerCount());
            case 4:
                return kotlin.comparisons.ComparisonsKt.compareValues(((roTrackProductHistory) right).getLastPlayedDate(),
                        ((roTrackProductHistory) left).getLastPlayedDate());
            case 5:
                return kotlin.comparisons.ComparisonsKt.compareValues(((roTrackProductHistory) right).getLastPlayedDate(),
                        ((roTrackProductHistory) left).getLastPlayedDate());
            // Modes 6, 8, 9, 10 and the default compare Pair seconds as longs, right before left.
            case 6:
                // Example: seconds 5 (left) and 9 (right) give compareValues(9, 5) > 0, so the
                // pair holding 9 comes first.
                return kotlin.comparisons.ComparisonsKt.compareValues(((Number) ((Pair) right).getSecond()).longValue(),
                        ((Number) ((Pair) left).getSecond()).longValue());
            case 7:
                return kotlin.comparisons.ComparisonsKt.compareValues(((Track) left).getTrackNumber(), ((Track) right).getTrackNumber());
            case 8:
                return kotlin.comparisons.ComparisonsKt.compareValues(((Number) ((Pair) right).getSecond()).longValue(),
                        ((Number) ((Pair) left).getSecond()).longValue());
            case 9:
                return kotlin.comparisons.ComparisonsKt.compareValues(((Number) ((Pair) right).getSecond()).longValue(),
                        ((Number) ((Pair) left).getSecond()).longValue());
            case 10:
                return kotlin.comparisons.ComparisonsKt.compareValues(((Number) ((Pair) right).getSecond()).longValue(),
                        ((Number) ((Pair) left).getSecond()).longValue());
            case 11:
                return kotlin.comparisons.ComparisonsKt.compareValues(((Track) left).getTrackNumber(), ((Track) right).getTrackNumber());
            case 12:
                return kotlin.comparisons.ComparisonsKt.compareValues(((Track) left).getTrackNumber(), ((Track) right).getTrackNumber());
            // Any mode outside 0 to 12, such as the 13 used by ProductOrderMapper, lands here.
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((Number) ((Pair) right).getSecond()).longValue(),
                        ((Number) ((Pair) left).getSecond()).longValue());
        }
    }
}
