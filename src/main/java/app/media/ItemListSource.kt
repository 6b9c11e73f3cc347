package app.media

/** A list of items in spans, looked up by position or id (the members the list functions implement). */
interface ItemListSource {
    fun getSpanCount(): Int
    fun indexOf(track: Long): Int
    fun getItemId(position: Int): Long
    fun getItems(itemId: Long): List<Any?>?
}
