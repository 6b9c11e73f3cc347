/*
 * Builds a map from each purpose id to a string that repeats one restriction type value once per
 * vendor slot. It first finds the largest vendor id held in any of the vector's sorted sets, then
 * for each purpose scans every vendor's restrictions through getHashes, keeps at most one type per
 * vendor, and picks the lowest value across vendors. A purpose that no vendor restricts maps to an
 * empty string.
 */
package app.constants

import app.consent.tcf.PurposeRestrictionVector
import app.consent.tcf.RestrictionType
import app.consent.tcf.SortedSet

internal object PurposeMapBuilder {
    fun buildPurposeMap(prVector: PurposeRestrictionVector): MutableMap<Int, String> {
        val map = mutableMapOf<Int, String>()
        var maxEntries = 0

        // maxEntries ends as the largest last element over all sets, or 0 when the map or every
        // set is empty; at 0 the vendor loop never runs, so every purpose gets "".
        for (entry in prVector.map.entries) {
            val ss = entry.value as SortedSet<Int>
            val lastId = ss.getSortedSet().lastOrNull()
            if (lastId != null) {
                maxEntries = maxOf(lastId, maxEntries)
            }
        }

        // When owner or its features is null, 11 purposes are produced.
        val maxPurposes = prVector.owner?.features?.size ?: 11

        for (purposeId in 1..maxPurposes) {
            val restrictions = mutableListOf<RestrictionType>()

            for (vendorId in 1..maxEntries) {
                // Per vendor, keep the restriction type with the lowest ordinal for this purpose
                var restriction: RestrictionType? = null

                for (thisR in prVector.getHashes(vendorId)) {
                    if (
                        thisR.purposeId != null &&
                        thisR.purposeId == purposeId &&
                        (restriction == null || restriction.ordinal > thisR.restrictionType.ordinal)
                    ) {
                        restriction = thisR.restrictionType
                    }
                }

                if (restriction != null) {
                    restrictions.add(restriction)
                }
            }

            // Negating the value makes maxBy pick the lowest value, e.g. values 2 and 0 give 0;
            // null when no vendor had a restriction for this purpose.
            val restriction = restrictions.maxByOrNull { -it.value }

            val encoding = if (restriction == null) {
                ""
            } else {
                // For example, maxEntries 3 and value 1 give "111".
                buildString {
                    repeat(maxEntries) {
                        append(restriction.value)
                    }
                }
            }

            map[purposeId] = encoding
        }

        return map
    }
}
