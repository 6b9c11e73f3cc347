/*
 * Pairs a raw list with an int index, both set at construction.
 */
package app.consent;

import java.util.ArrayList;

public final class IndexedList {
    public final ArrayList entries;
    public final int index;
    public IndexedList(final ArrayList entries, final int index){
       this.index=index;
       this.entries=entries;
    }
}
