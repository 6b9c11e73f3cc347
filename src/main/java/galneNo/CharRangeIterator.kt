/*
 * Walks character codes from first toward last by step, returns last as the final element, then
 * reports exhaustion.
 */
package galneNo

import java.util.NoSuchElementException

class CharRangeIterator(first: Char, last: Char, step: Int) : Iterator<Char> {
    var hasNext: Boolean
    var next: Int
    val stepSize: Int
    val finalElement: Int

    init {
        // A positive step needs first at most last, and any other step needs first at least last;
        // an empty range starts at last with hasNext false.
        hasNext = if (step > 0) first.code <= last.code else first.code >= last.code
        this.next = if (hasNext) first.code else last.code
        this.stepSize = step
        this.finalElement = last.code
    }

    override fun hasNext(): Boolean {
        return hasNext
    }

    override fun next(): Char {
        val i = next
        // The final code is returned once and hasNext is cleared, so any further call throws.
        if (i == finalElement) {
            if (!hasNext) {
                throw NoSuchElementException()
            }
            hasNext = false
        } else {
            next = stepSize + i
        }
        return i.toChar()
    }
}
