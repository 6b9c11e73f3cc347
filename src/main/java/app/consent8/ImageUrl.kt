/*
 * Holds a single image URL, compared by its string value.
 */
package app.consent8

data class ImageUrl(val imageUrl: String) : BaseValue() {
    companion object
}
