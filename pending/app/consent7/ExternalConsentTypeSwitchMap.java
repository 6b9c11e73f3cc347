/*
 * Fills a table at class load from each ConsentType ordinal to case 1 for EXPLICIT or 2 for
 * IMPLICIT; a constant missing at runtime is skipped through the caught NoSuchFieldError and its
 * slot stays 0.
 */
package app.consent7;

import consent.ui.model.ConsentType;

public abstract class ExternalConsentTypeSwitchMap {
    public static final int[] $SwitchMap$consent$ui$model$ConsentType;

    static {
        int[] iArr = new int[ConsentType.values().length];
        try {
            iArr[ConsentType.EXPLICIT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ConsentType.IMPLICIT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$consent$ui$model$ConsentType = iArr;
    }
}
