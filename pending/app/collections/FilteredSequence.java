/*
 * Filters a source sequence lazily. Each iterator it creates walks the source and yields only the
 * items whose predicate result equals keepWhen.
 */
package app.collections;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class FilteredSequence implements Sequence {
    /**
     * When true, items the predicate accepts are kept; when false, the items it rejects are kept.
     */
    public final boolean keepWhen;
    public final Function1 predicate;
    public final Sequence source;

    public FilteredSequence(Sequence sequence, boolean keepWhen, Function1 resultCallback) {
        this.source = sequence;
        this.keepWhen = keepWhen;
        this.predicate = resultCallback;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
