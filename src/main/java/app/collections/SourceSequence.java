/*
 * Adapts either an Iterator or an Iterable to Sequence; kind selects which one source holds.
 */
package app.collections;

import java.util.Iterator;

public final class SourceSequence implements Sequence {
    public final int kind;
    public final Object source;

    public SourceSequence(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        // Kind 0 returns the stored iterator itself, so repeated calls share one pass. Any other
        // kind asks the Iterable for a new iterator.
        switch (i) {
            case 0:
                return (Iterator) obj;
            default:
                return ((Iterable) obj).iterator();
        }
    }
}
