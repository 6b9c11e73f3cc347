/*
 * Exposes VendorConsentEncoder.INSTANCE through the static Companion field.
 */
package app.constants;

public abstract class DensityLevels {
    public static final VendorConsentEncoder Companion = VendorConsentEncoder.INSTANCE;
}
