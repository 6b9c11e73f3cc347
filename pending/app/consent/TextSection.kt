/*
 * Holds a section title and an optional, nullable list of items.
 */
package app.consent

class TextSection(
    val title: String,
    items: ArrayList<TextSectionItem>?) {

    val items = items

}
