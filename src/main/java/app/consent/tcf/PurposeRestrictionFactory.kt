/*
 * Parses an id-value purpose-restriction hash back into a PurposeRestriction. A string that does
 * not split into exactly two parts throws DecodeException.
 */
package app.consent.tcf

import app.errors.DecodeException

object PurposeRestrictionFactory {

    fun parse(hash:String): PurposeRestriction {
        val parts = hash.split("-")
        val item = PurposeRestriction()

        if(parts.size == 2) {
            item.purposeId = parts[0].toInt()
            item.restrictionType = RestrictionTypeFactory.fromValue(parts[1].toInt())
        }else{
            throw DecodeException(hash, "hash")
        }

        return item
    }
}
