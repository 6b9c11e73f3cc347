/*
 * Presents an enum's entries array as a read-only list. It assumes each constant's ordinal equals
 * its position in the array, so contains and indexOf check only the slot at that ordinal, by
 * identity, without scanning.
 */
package enumlist

import java.io.Serializable

class EnumEntriesList<E>(private val entries: Array<E>) : java.util.AbstractList<E>(), ExtendedList<E>, Serializable where E : Enum<E> {
    override val size: Int get() = entries.size

    override fun contains(element: E): Boolean {
        val ordinal = element.ordinal
        return entries.getOrNull(ordinal) === element
    }

    override fun get(index: Int): E {
        val length: Int = entries.size
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: ${length}")
        }
        return entries[index]
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Each enum constant occurs once in the array, so its last index equals its first.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
