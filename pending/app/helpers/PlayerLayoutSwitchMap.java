package app.helpers;

import app.display.ScreenOrientation;

/**
 * Turns orientation ordinals into stable switch cases; any orientation not listed maps to 0.
 */
public abstract class PlayerLayoutSwitchMap {
    public static final int[] $SwitchMap$app$display$ScreenOrientation;

    static {
        int[] iArr = new int[ScreenOrientation.values().length];
        try {
            iArr[ScreenOrientation.LANDSCAPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ScreenOrientation.LANDSCAPE_LARGE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$app$display$ScreenOrientation = iArr;
    }
}
