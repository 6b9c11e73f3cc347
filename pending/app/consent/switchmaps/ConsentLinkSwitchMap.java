/*
 * Maps each ConsentPage ordinal to an int case, 1 to 3, so a switch on ConsentPage can branch on
 * an int. A constant absent at runtime raises NoSuchFieldError, which is caught, so its slot stays
 * 0.
 */
package app.consent.switchmaps;

import app.banner.ConsentPage;

public abstract class ConsentLinkSwitchMap {
    public static final int[] $SwitchMap$app$banner$ConsentPage;

    static {
        int[] iArr = new int[ConsentPage.values().length];
        try {
            iArr[ConsentPage.ACCEPT_ALL_LINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ConsentPage.DENY_ALL_LINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ConsentPage.SHOW_SECOND_LAYER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$banner$ConsentPage = iArr;
    }
}
