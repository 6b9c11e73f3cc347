/*
 * Iterates several kinds of source through one class, chosen by _classKind: 0 an IdSet, 1 a
 * SerialDescriptor's element names, 2 a ViewGroup's children, 3 an object array, 4 to 7 primitive
 * arrays yielded as unsigned values, and any other kind an AbstractList. i is the cursor, hasNext
 * and next switch on the same kind, and remove works only for ViewGroup sources.
 */
package app.consent.tcf

import android.view.ViewGroup
import kotlinx.serialization.descriptors.SerialDescriptor
import java.util.NoSuchElementException

class VectorIterator: MutableIterator<Any?> {
    var source: Any? = null
    var i: Int = 0
    var _classKind: Int = 3

    /**
     * The only way to get kinds 2 and 4 to 7; the cursor starts at 0.
     */
    constructor(source: Any?, kind: Int){
        this.source = source
        _classKind = kind
    }
    /**
     * IdSet iteration starts at 1 and runs through maxId inclusive, so an empty set (maxId 0)
     * yields nothing.
     */
    constructor(idSet: IdSet){
        source = idSet
        _classKind = 0
        i = 1
    }
    /**
     * next maps the cursor to elementsCount - i, so for 3 elements it yields the names at indexes
     * 0, 1 and 2.
     */
    constructor(coll: SerialDescriptor){
        source = coll
        _classKind = 1
        i = coll.elementsCount
    }
    constructor(array: Array<Any?>){
        source = array
        _classKind = 3
        i = 0
    }
    override operator fun hasNext(): Boolean = when(_classKind){
        0 -> (i <= (source as IdSet).maxId)
        1 -> i > 0
        2 -> i < (source as ViewGroup).childCount
        3 -> i < (source as Array<*>).size
        4 -> i < (source as ByteArray).size
        5 -> i < (source as IntArray).size
        6 -> i < (source as LongArray).size
        7 -> i < (source as ShortArray).size
        else -> i < (source as AbstractList<*>).size
    }

    override operator fun next(): Any? = when(_classKind){
        // For ids {2} with maxId 2, this yields (1, false) and then (2, true).
        0 -> {
            val index = i++
            Pair(index, (source as IdSet).contains(index))
        }
        1 -> {
            // counts down the remaining elements, so names are returned from the first one on
            val index = i--
            (source as SerialDescriptor).getElementName((source as SerialDescriptor).elementsCount - index)
        }
        2 -> {
            (source as ViewGroup).getChildAt(i++)?:throw IndexOutOfBoundsException()
        }
        3 -> {
            try {
                (source as Array<*>)[i++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Undoes the increment so that a failed call leaves the cursor where it was.
                i--
                throw NoSuchElementException(e.message)
            }
        }
        4 -> {
            if (i < (source as ByteArray).size)
                (source as ByteArray)[i++].toUByte() else throw NoSuchElementException(i.toString())
        }
        5 -> {
            if (i < (source as IntArray).size)
                (source as IntArray)[i++].toUInt() else throw NoSuchElementException(i.toString())
        }
        6 -> {
            if (i < (source as LongArray).size)
                (source as LongArray)[i++].toULong() else throw NoSuchElementException(i.toString())
        }
        7 -> {
            if (i < (source as ShortArray).size)
                (source as ShortArray)[i++].toUShort() else throw NoSuchElementException(i.toString())
        }
        else -> {
            if (!hasNext()) throw NoSuchElementException()
            (source as AbstractList<*>)[i++]
        }
    }

    override fun remove() = when(_classKind){
        // Removes the child that next last returned and steps the cursor back, so the following
        // child is not skipped.
        2 -> (source as ViewGroup).removeViewAt(--i)
        else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
