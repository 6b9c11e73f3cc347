/*
 * Lists each TC string segment's field keys in order. Fixed-width keys match FieldLength names,
 * but the vendor fields and publisherRestrictions have no entry, so FieldLength.fromKey returns
 * null for them.
 */
package app.tcf.sequence

import app.consent.tcf.SegmentType

/** The order of the fields in each segment of a TC string, by segment type. */
class SequenceVersionMap(val itemMap: Map<SegmentType, List<String>>) {
    companion object {
        /**
         * The order matters. numCustomPurposes comes before the two custom fields that
         * FieldLength.isDynamicField sizes by it, and the sixteen fixed core fields before
         * vendorConsents add up to 213 bits.
         */
        val v2 = SequenceVersionMap(mapOf(
            SegmentType.CORE to listOf("version", "created", "lastUpdated", "cmpId", "cmpVersion", "consentScreen",
                "consentLanguage", "vendorListVersion", "policyVersion", "isServiceSpecific", "useNonStandardStacks",
                "specialFeatureOptins", "purposeConsents", "purposeLegitimateInterests", "purposeOneTreatment",
                "publisherCountryCode", "vendorConsents", "vendorLegitimateInterests", "publisherRestrictions"),
            SegmentType.PUBLISHER_TC to listOf("publisherConsents", "publisherLegitimateInterests", "numCustomPurposes",
                "publisherCustomConsents", "publisherCustomLegitimateInterests"),
            SegmentType.VENDORS_ALLOWED to listOf("vendorsAllowed"),
            SegmentType.VENDORS_DISCLOSED to listOf("vendorsDisclosed")
        ))
    }
}
