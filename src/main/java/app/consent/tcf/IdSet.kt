/*
 * Keeps an insertion-ordered set of integer ids and tracks the largest one in maxId, recomputing
 * it after every add or remove and resetting bitLength to 0. Iterating goes through
 * VectorIterator, which walks each id from 1 to maxId and yields a Pair of the id and whether the
 * set contains it.
 */
package app.consent.tcf

class IdSet: Iterable<Any?> {
    val ids = LinkedHashSet<Int>()
    var maxId: Int = 0
    var bitLength: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val that = (other as? IdSet) ?: return false
        // Checks that both sets hold exactly the same ids.
        if(ids != that.ids) return false
        if (maxId != that.maxId) return false
        if (bitLength != that.bitLength) return false

        return true
    }

    fun contains(id: Int): Boolean {
        return ids.contains(id)
    }

    fun addId(id: Int){
        val list = listOf(id)
        addIds(list)
    }

    override fun iterator(): Iterator<Any?> {
        return VectorIterator(this as IdSet)
    }

    fun addIds(newIds: List<Int>) {
        ids.addAll(newIds)
        bitLength = 0
        // maxId falls back to 0 when the set is empty, so iteration starting at 1 yields nothing.
        maxId = ids.maxOrNull() ?: 0
        bitLength = 0

    }

    fun removeId(id: Int){
        val list = listOf(id)
        removeIds(list)
    }

    fun removeIds(mutable: List<Int>) {
        ids.removeAll(mutable.toSet())
        bitLength = 0
        maxId = ids.maxOrNull() ?: 0

    }


}
