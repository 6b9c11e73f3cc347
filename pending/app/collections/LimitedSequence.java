/*
 * Wraps a source sequence with a non-negative count and hands iteration to LimitedIterator.
 */
package app.collections;

import java.util.Iterator;

public final class LimitedSequence implements Sequence {
    public final int count;
    public final Sequence source;

    public LimitedSequence(Sequence sequence, int i) {
        this.source = sequence;
        this.count = i;
        // The check runs after the fields are assigned, so a count such as -1 makes the
        // constructor throw and no instance is returned.
        if (i < 0) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + i + '.').toString());
        }
    }

    @Override
    public final Iterator iterator() {
        return new LimitedIterator(this);
    }
}
