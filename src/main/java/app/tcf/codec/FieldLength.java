package app.tcf.codec;

/**
 * Bit lengths of the TC string (TCF v2) fields: the fixed-length fields of the segments by their key, and the
 * parts of vectors and publisher restrictions.
 */
public enum FieldLength {
    anyBoolean(1), encodingType(1), maxId(16), numCustomPurposes(6), numEntries(12), numRestrictions(12),
    purposeId(6), restrictionType(2), segmentType(3), singleOrRange(1), vendorId(16),
    cmpId(12), cmpVersion(12), consentLanguage(12), consentScreen(6), created(36), isServiceSpecific(1),
    lastUpdated(36), policyVersion(6), publisherCountryCode(12), publisherLegitimateInterests(24),
    publisherConsents(24), purposeConsents(24), purposeLegitimateInterests(24), purposeOneTreatment(1),
    specialFeatureOptins(12), useNonStandardStacks(1), vendorListVersion(12), version(6);

    private final int integer;

    FieldLength(int integer) {
        this.integer = integer;
    }

    public int getInteger() {
        return integer;
    }

    /** The fixed length of a segment field by its key; null for the fields whose length the value decides. */
    public static FieldLength fromKey(String key) {
        for (FieldLength length : values()) {
            if (length.name().equals(key)) return length;
        }
        return null;
    }

    /** The publisher's custom purpose fields are as long as numCustomPurposes says. */
    public static boolean isDynamicField(String key) {
        return "publisherCustomConsents".equals(key) || "publisherCustomLegitimateInterests".equals(key);
    }
}
