/*
 * Iterates a FilteredSequence lazily and pulls from the source only when hasNext or next needs the
 * next kept item. nextState caches the lookahead: -1 means not computed yet, 1 means nextItem
 * holds a kept item, and 0 means the source is exhausted.
 */
package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.ReadOnlyMarker;

public final class FilteringIterator implements Iterator, ReadOnlyMarker {
    public Object nextItem;
    public final FilteredSequence sequence;
    public final Iterator iterator;
    public int nextState;

    public FilteringIterator(FilteredSequence filteredSequence) {
        this.sequence = filteredSequence;
        this.iterator = filteredSequence.source.iterator();
        this.nextState = -1;
    }

    public final void calcNext() {
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            // The predicate must return a Boolean, or the cast throws; a source item is kept only
            // when that value matches keepWhen.
            if (((Boolean) this.sequence.predicate.invoke(next)).booleanValue() == this.sequence.keepWhen) {
                this.nextItem = next;
                this.nextState = 1;
                return;
            }
        }
        this.nextState = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.nextState == -1) {
            calcNext();
        }
        return this.nextState == 1;
    }

    @Override
    public final Object next() {
        if (this.nextState == -1) {
            calcNext();
        }
        if (this.nextState != 0) {
            Object obj = this.nextItem;
            // Clearing nextItem releases the reference, and the reset to -1 makes the next call
            // search the source again.
            this.nextItem = null;
            this.nextState = -1;
            return obj;
        }
        // State 0 means the source ran out with no kept item left.
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
