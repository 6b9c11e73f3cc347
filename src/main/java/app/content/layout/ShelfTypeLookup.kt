/*
 * Maps a string to its LayoutType, falling back to SHELF.
 */
package app.content.layout

class ShelfTypeLookupKt {
    fun fromValue(value: String?): LayoutType {
        value ?: return LayoutType.SHELF
        return LayoutType.entries.find { it.value == value } ?: LayoutType.SHELF
    }
}
