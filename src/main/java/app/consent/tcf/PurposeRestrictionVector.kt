/*
 * Groups vendor ids by purpose-restriction hash: each key of map is a PurposeRestriction.toHash()
 * string and its value holds the vendors under that restriction. getHashes turns keys back into
 * objects through PurposeRestrictionFactory, and equality compares bitLength and map.
 */
package app.consent.tcf

import app.callbacks.VendorListManager

class PurposeRestrictionVector {

    var owner: VendorListManager? = null
    var bitLength:Int = 0
    val map = LinkedHashMap<String, SortedStringSet>()
    val hashes = LinkedHashSet<Any?>()

    /**
     * toHash throws for an invalid restriction before the map is touched. bitLength is reset to 0
     * only when a new hash key is created, not when a vendor joins an existing one.
     */
    fun addVendor(vendorId: Int, pr: PurposeRestriction) {
        val hash = pr.toHash()

        if (!map.containsKey(hash)) {
            val set = SortedStringSet()
            set.sortedSet.add(vendorId)
            map[hash] = set
            bitLength = 0
        }else{
            map[hash]?.sortedSet?.add(vendorId)
        }

    }

    /**
     * Given a vendorId, this returns only the hashes whose set contains that vendor. Given null,
     * it returns every hash. Results come in map insertion order.
     */
    fun getHashes(vendorId: Int? = null): ArrayList<PurposeRestriction> {
        var purposes = ArrayList<PurposeRestriction>()
        for ((hash, set) in map){

            if(vendorId!=null){
                if(set.sortedSet.contains(vendorId)){
                    var item = PurposeRestrictionFactory.parse(hash)
                    purposes.add(item)
                }
            }else{
                var item = PurposeRestrictionFactory.parse(hash)
                purposes.add(item)
            }
        }

        return  purposes

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurposeRestrictionVector) return false

        if (bitLength != other.bitLength) return false
        if (map != other.map) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bitLength
        result = 31 * result + map.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurposeRestrictionVector(bitLength=$bitLength, map=$map)"
    }


}
