/*
 * Serializes purpose restrictions as a count of map entries followed, for each restriction from
 * getHashes(null), by its purpose id, its type value, a vendor entry count and those entries as
 * single ids or ranges. Ranges are merged using the owner's vendorIds: two listed vendors join one
 * range when no other listed vendor lies between them, even if unlisted ids do. With an empty map
 * or no owner only the count is written.
 */
package app.constants

import app.callbacks.IntValue
import app.consent.tcf.PurposeRestrictionVector
import app.consent.tcf.SortedStringSet
import app.tcf.codec.FieldLength

internal object VendorConsentEncoder {
    fun encodeVendors(prVector: PurposeRestrictionVector): String {
        val m = prVector.map
        val sb = StringBuilder(
            BitStringCodec.toPaddedBinary(
                IntValue(m.size),
                FieldLength.numRestrictions.getInteger()
            )
        )

        val vendorList = prVector.owner

        if (m.size == 0 || vendorList == null) {
            return sb.toString()
        }

        val hashes = prVector.getHashes(null)

        for (restriction in hashes) {
            // A null purposeId throws here.
            sb
                .append(BitStringCodec.toPaddedBinary(IntValue(restriction.purposeId!!), FieldLength.purposeId.getInteger()))
                .append(BitStringCodec.toPaddedBinary(IntValue(restriction.restrictionType.value), FieldLength.restrictionType.getInteger()))

            var vendors = listOf<Int>()
            val hash = restriction.toHash()

            if (m.containsKey(hash)) {
                val entry = m[hash]
                val ss = entry as SortedStringSet
                vendors = ss.sortedSet.toList()
            }

            val prString = StringBuilder()
            var startOfRange = 0
            var entryCount = 0

            for (i in vendors.indices) {
                val currVendor = vendors[i]

                // Zero means no open range, so vendor ids are assumed to be above zero.
                if (startOfRange == 0) {
                    startOfRange = currVendor
                    entryCount++
                }

                // The last vendor always closes the open range.
                if (i != vendors.size - 1) {
                    val nextVendor = vendors[i + 1]
                    val endVendor = vendors[vendors.size - 1]

                    // Next listed vendor after currVendor, or currVendor itself if none up to endVendor
                    var lastVendor = currVendor + 1
                    while (lastVendor <= endVendor && vendorList.vendorIds?.contains(lastVendor) != true) {
                        lastVendor++
                    }
                    if (lastVendor > endVendor) {
                        lastVendor = currVendor
                    }

                    // For example, vendors [2,3,7] with vendorIds {2,3,5,7}: at 2 the next listed
                    // id is 3, so the range continues; at 3 it is 5 and 7 is beyond it, so range
                    // 2–3 is written; 7 is written alone, giving two entries.
                    if (nextVendor <= lastVendor) {
                        continue
                    }
                }

                val isVector = currVendor != startOfRange

                prString
                    .append(BoolBitCodec.encodeBit(isVector))
                    .append(BitStringCodec.toPaddedBinary(IntValue(startOfRange), FieldLength.vendorId.getInteger()))

                if (isVector) {
                    prString
                        .append(BitStringCodec.toPaddedBinary(IntValue(currVendor), FieldLength.vendorId.getInteger()))
                }

                startOfRange = 0
            }

            // The entry count goes before the entries, which is why they were built in a separate
            // builder.
            sb
                .append(BitStringCodec.toPaddedBinary(IntValue(entryCount), FieldLength.numEntries.getInteger()))
                .append(prString)
        }

        return sb.toString()
    }
}
