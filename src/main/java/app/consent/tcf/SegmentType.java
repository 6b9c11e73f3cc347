/*
 * Four segment kinds, each with a fixed camel-case name returned by getType, for example
 * "publisherTC" for PUBLISHER_TC.
 */
package app.consent.tcf;

public enum SegmentType {
    CORE("core"),
    VENDORS_DISCLOSED("vendorsDisclosed"),
    VENDORS_ALLOWED("vendorsAllowed"),
    PUBLISHER_TC("publisherTC");
    
    public static final PurposeTypeCompanion Companion = new PurposeTypeCompanion();
    private final String type;

    private SegmentType(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}
