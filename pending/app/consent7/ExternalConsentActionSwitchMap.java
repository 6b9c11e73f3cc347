/*
 * Builds, once when the class loads, a table from each ConsentAction ordinal to a case number from
 * 1 to 8 and publishes it in the static array. Each slot is set in its own try block. If a
 * constant is absent from ConsentAction at runtime, the NoSuchFieldError is swallowed and that
 * slot keeps 0, which matches no numbered case.
 */
package app.consent7;

import consent.ui.model.ConsentAction;

public abstract class ExternalConsentActionSwitchMap {
    public static final int[] $SwitchMap$consent$ui$model$ConsentAction;

    static {
        // Sized from the enum as it exists at runtime, so any constant not named below keeps the
        // default 0.
        int[] iArr = new int[ConsentAction.values().length];
        try {
            iArr[ConsentAction.ACCEPT_ALL_SERVICES.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ConsentAction.DENY_ALL_SERVICES.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ConsentAction.ESSENTIAL_CHANGE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ConsentAction.INITIAL_PAGE_LOAD.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[ConsentAction.NON_EU_REGION.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[ConsentAction.SESSION_RESTORED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[ConsentAction.TCF_STRING_CHANGE.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[ConsentAction.UPDATE_SERVICES.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$consent$ui$model$ConsentAction = iArr;
    }
}
