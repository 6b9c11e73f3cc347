/*
 * Builds a lookup table from ImageStyle ordinals to case numbers: LANDSCAPE maps to 1,
 * LANDSCAPE_LARGE to 2, and every other style to 0. A constant missing at run time raises
 * NoSuchFieldError, which is caught so that its slot stays 0.
 */
package app.helpers;

import app.content.layout.ImageStyle;

public abstract class PlayerLayoutSwitchMap {
    public static final int[] $SwitchMap$app$display$ScreenOrientation;

    static {
        int[] iArr = new int[ImageStyle.values().length];
        try {
            iArr[ImageStyle.LANDSCAPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ImageStyle.LANDSCAPE_LARGE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$app$display$ScreenOrientation = iArr;
    }
}
