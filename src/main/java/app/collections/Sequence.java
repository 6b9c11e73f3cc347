/*
 * Source of items that can hand out an Iterator over them.
 */
package app.collections;

import java.util.Iterator;

public interface Sequence {
    Iterator iterator();
}
