/*
 * Fills a table at class load from each LocalConsentAction ordinal to a case number from 1 to 8
 * and publishes it in the static array. Each assignment sits in its own try block, so a constant
 * whose field is missing at runtime leaves its slot at 0 instead of failing the class load.
 */
package app.consent7;

public abstract class LocalConsentActionSwitchMap {
    public static final int[] $SwitchMap$app$consent7$LocalConsentAction;

    static {
        // Sized by values() at runtime, so slots for constants not named below stay 0.
        int[] iArr = new int[LocalConsentAction.values().length];
        try {
            iArr[LocalConsentAction.ACCEPT_ALL_SERVICES.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LocalConsentAction.DENY_ALL_SERVICES.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[LocalConsentAction.ESSENTIAL_CHANGE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[LocalConsentAction.INITIAL_PAGE_LOAD.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[LocalConsentAction.NON_EU_REGION.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[LocalConsentAction.SESSION_RESTORED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[LocalConsentAction.TCF_STRING_CHANGE.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[LocalConsentAction.UPDATE_SERVICES.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$app$consent7$LocalConsentAction = iArr;
    }
}
