/*
 * Maps a string to the ImageStyle with that value, else the given default.
 */
package app.content.layout

class ContentStyleLookupKt {
    fun fromValue(value: String?, defaultValue: ImageStyle): ImageStyle {
        value?: return defaultValue
        return ImageStyle.entries.find { it.value == value } ?: defaultValue
    }
}
