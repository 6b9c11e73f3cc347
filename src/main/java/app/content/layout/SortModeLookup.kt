/*
 * Maps a string to its PaddingStyle, falling back to STANDARD.
 */
package app.content.layout

class SortModeLookupKt {
    fun fromValue(value: String?): PaddingStyle {
        value ?: return PaddingStyle.STANDARD
        return PaddingStyle.entries.find { it.value == value } ?: PaddingStyle.STANDARD
    }
}
