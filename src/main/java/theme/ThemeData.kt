package theme

import android.graphics.Typeface

/** The consent layer's theme: its colours, fonts and button styles. */
class ThemeData(
    @JvmField val colorPalette: ColorPalette,
    @JvmField val fonts: Fonts,
    @JvmField val buttons: ButtonTheme,
) {
    val colors: ColorPalette get() = colorPalette
}

/** Colours of the consent layer; null means the layer's default colour. */
class ColorPalette(
    @JvmField val text: Int? = null,
    @JvmField val background: Int? = null,
    @JvmField val layerBackgroundColor: Int? = null,
    @JvmField val tabsBorderColor: Int = 0,
)

class Fonts(@JvmField val font: Typeface, @JvmField val sizes: UCFontSize)

/** The style of one consent button. */
class ButtonCustomization(
    @JvmField val backgroundColor: Int?,
    @JvmField val textColor: Int?,
    @JvmField val cornerRadius: Int?,
)

class ButtonTheme(
    @JvmField val acceptAll: ButtonCustomization,
    @JvmField val denyAll: ButtonCustomization,
    @JvmField val save: ButtonCustomization,
    @JvmField val more: ButtonCustomization,
    @JvmField val ok: ButtonCustomization,
)
