/*
 * Builds a ButtonCustomization from a Callback2: both color fields are cast to String and parsed
 * with ResourceUtils.parseColor, and value passes through unchanged.
 */
package theme;

import model.Callback2;

public final class FontSizeFactory {
    public static ButtonCustomization create(Callback2 data) {
        String backgroundColor = (String) data.backgroundColor;
        String foreground = (String) data.foreground;
        return new ButtonCustomization(util.ResourceUtils.parseColor(backgroundColor),
                util.ResourceUtils.parseColor(foreground), data.value);
    }
}
