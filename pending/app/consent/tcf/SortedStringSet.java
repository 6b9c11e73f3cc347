package app.consent.tcf;

import java.util.TreeSet;

import app.collections.ArrayUtilsKt;

public final class SortedStringSet {
    public final TreeSet<String> sortedSet;

    public SortedStringSet() {
        Comparable[] comparables = new Comparable[0];
        // Natural String ordering; the set starts empty because the copied array has no elements.
        TreeSet<String> set = new TreeSet<>();
        ArrayUtilsKt.toCollection(comparables, set);
        this.sortedSet = set;
    }
}
