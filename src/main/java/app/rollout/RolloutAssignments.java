/*
 * Keeps a bounded list of rollout assignments, capped at maxSize, which is 128 by default. Reads
 * return an unmodifiable snapshot copy, and a replacement clears the old entries before adding the
 * new ones, truncated to the cap.
 */
package app.rollout;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RolloutAssignments {
    public final ArrayList assignments;

    public int maxSize;

    public RolloutAssignments() {
        assignments = new ArrayList();
        maxSize = 128;
    }

    public RolloutAssignments(ArrayList arrayList) {
        assignments = arrayList;
        maxSize = 128;
    }

    public synchronized List getAssignments() {
        return Collections.unmodifiableList(new ArrayList(assignments));
    }

    public boolean hasCapacity() {
        return assignments.size() < maxSize;
    }

    public synchronized boolean replaceAssignments(List list) {
        assignments.clear();
        // For example, with 200 incoming entries and a maxSize of 128, only the first 128 are kept
        // and a warning is logged.
        if (list.size() > maxSize) {
            Log.w("FirebaseCrashlytics", "Ignored 0 entries when adding rollout assignments. Maximum allowable: " + maxSize, null);
            list = list.subList(0, maxSize);
        }
        return assignments.addAll(list);
    }
}
