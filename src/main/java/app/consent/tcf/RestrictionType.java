/*
 * Three restriction kinds, each holding a fixed int code from 0 to 2 that
 * RestrictionTypeFactory.fromValue turns back into the constant.
 */
package app.consent.tcf;

public enum RestrictionType {
    NOT_ALLOWED(0),
    REQUIRE_CONSENT(1),
    REQUIRE_LI(2);
    
    public static final RestrictionTypeFactory Companion = new RestrictionTypeFactory();
    private final int value;

    private RestrictionType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
