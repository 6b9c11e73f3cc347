/*
 * Builds, once at class load, a table from Alignment ordinals to 1, 2, 3 for START, CENTER, END.
 */
package consent;

import app.consent8.Alignment;

public abstract class AlignmentSwitchMap {
    // Maps Alignment ordinals to switch case indices.
    public static final int[] $SwitchMap$layout$Alignment;

    static {
        int[] is = new int[Alignment.values().length];
        try {
            // A constant missing at run time throws NoSuchFieldError, which is swallowed; its slot
            // stays 0.
            is[Alignment.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Alignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Alignment.END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$layout$Alignment = is;
    }
}
