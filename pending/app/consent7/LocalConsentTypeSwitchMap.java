/*
 * Fills a table at class load from each LocalConsentType ordinal to case 1 or 2, which
 * LocalConsentType.toConsentType reads; a constant missing at runtime leaves 0.
 */
package app.consent7;

public abstract class LocalConsentTypeSwitchMap {
    public static final int[] $SwitchMap$app$consent7$LocalConsentType;

    static {
        int[] iArr = new int[LocalConsentType.values().length];
        try {
            iArr[LocalConsentType.EXPLICIT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LocalConsentType.IMPLICIT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$consent7$LocalConsentType = iArr;
    }
}
