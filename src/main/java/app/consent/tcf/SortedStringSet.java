package app.consent.tcf;

import java.util.TreeSet;

import kotlin.collections.ArraysKt;

public final class SortedStringSet {
    public final TreeSet<Integer> sortedSet;

    public SortedStringSet() {
        Integer[] comparables = new Integer[0];
        // Natural ordering; the set starts empty because the copied array has no elements.
        TreeSet<Integer> set = new TreeSet<>();
        ArraysKt.toCollection(comparables, set);
        this.sortedSet = set;
    }
}
