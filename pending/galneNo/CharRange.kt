/*
 * A closed range of characters whose equality and hash treat all empty ranges, where first comes
 * after last, as one value.
 */
package galneNo

class CharRange(first: Char, last: Char) : CharProgression(first, last) {

    
    override fun equals(other: Any?): Boolean {
        if (other is CharRange) {
            val first = this.first
            val last = this.last
            // Endpoints are compared only if at least one range is non-empty, so 'b'..'a' equals
            // 'z'..'y'.
            if (first.compareTo(last) <= 0 || other.first.compareTo(other.last) <= 0) {
                val thisFirst = this.first
                val otherFirst = other.first
                if (thisFirst.compareTo(otherFirst) != 0) {
                    return false
                }
                val thisLast = this.last
                val otherLast = other.last
                if (thisLast.compareTo(otherLast) != 0) {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        val first = this.first
        val last = this.last
        // All empty ranges share -1, matching equals; 'a'..'c' hashes to 97*31+99 = 3106.
        if (first.compareTo(last) > 0) {
            return -1
        }
        return this.first.code * 31 + this.last.code
    }

    override fun toString(): String {
        return ""+this.first+".."+this.last
    }

    companion object {
        init {
            CharRange('\u0001', '\u0000')
        }
    }
}
