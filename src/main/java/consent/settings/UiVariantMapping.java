/*
 * Builds, once when the class loads, a table from UiPresentation ordinal to case numbers 1 through
 * 4 for switches over that enum.
 */
package consent.settings;

public abstract class UiVariantMapping {
    // Maps each UiPresentation constant to its switch case number
    public static final int[] $SwitchMap$consent$settings$UiPresentation;

    static {
        int[] is = new int[UiPresentation.values().length];
        // Each NoSuchFieldError catch lets the table still build if a constant is absent at run
        // time, and that constant's slot stays 0.
        try {
            is[UiPresentation.SHEET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[UiPresentation.FULL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[UiPresentation.POPUP_BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[UiPresentation.POPUP_CENTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$consent$settings$UiPresentation = is;
    }
}
