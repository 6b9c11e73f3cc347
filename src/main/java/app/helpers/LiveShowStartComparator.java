/*
 * Orders LiveShow objects by ascending epoch start using Kotlin's compareValues, which ranks a
 * null value before any non-null one. Every id produces the same ordering.
 */
package app.helpers;

import com.galraro.data.live.model.LiveShow;

import java.util.Comparator;

public final class LiveShowStartComparator implements Comparator {
    public final int id;

    public LiveShowStartComparator(int i) {
        this.id = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // Both arguments are cast to LiveShow, so comparing any other type throws
                // ClassCastException.
                return kotlin.comparisons.ComparisonsKt.compareValues(((LiveShow) obj).getEpochStart(), ((LiveShow) obj2).getEpochStart());
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((LiveShow) obj).getEpochStart(), ((LiveShow) obj2).getEpochStart());
        }
    }
}
