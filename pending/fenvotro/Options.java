/*
 * A list of ByteString options backed by the byteStrings array, with a parallel int array named
 * trie stored beside it. getSize and get read the array directly. contains, indexOf and
 * lastIndexOf answer false or -1 for anything that is not a ByteString, and otherwise defer to
 * IndexedList.
 */
package fenvotro;

import java.util.RandomAccess;
import listsupport.IndexedList;

public final class Options extends IndexedList implements RandomAccess {
    public final ByteString[] byteStrings;
    public final int[] trie;

    public Options(ByteString[] byteStrings, int[] trie) {
        this.byteStrings = byteStrings;
        this.trie = trie;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) obj);
    }

    @Override
    public final int getSize() {
        return this.byteStrings.length;
    }

    @Override
    public final Object get(int index) {
        // An index outside 0 to size-1 throws ArrayIndexOutOfBoundsException.
        return this.byteStrings[index];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) obj);
    }
}
