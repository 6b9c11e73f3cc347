/*
 * Turns an int code back into its RestrictionType, the inverse of RestrictionType.getValue.
 */
package app.consent.tcf;


public final class RestrictionTypeFactory {
    public static RestrictionType fromValue(int i) {
        try {
            if (i != 0) {
                RestrictionType restrictionType = RestrictionType.REQUIRE_CONSENT;
                if (i != 1) {
                    RestrictionType restrictionType2 = RestrictionType.REQUIRE_LI;
                    if (i != 2) {
                        // Any other code, such as 3 or -1, raises a plain Throwable that
                        // sneakyThrow rethrows unchecked, so a caller that catches only Exception
                        // does not catch it.
                        throw new Throwable("Invalid Value for RestrictionType: " + i);
                    }
                    return restrictionType2;
                }
                return restrictionType;
            }
            return RestrictionType.NOT_ALLOWED;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows the Throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
