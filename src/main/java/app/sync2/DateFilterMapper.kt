/*
 * Merges the input list with the stored items by date for a ContentFeed; kind 0 passes no merge
 * function, and any other kind passes a ContentMergeFunction on the owner.
 */
package app.sync2

import app.functional.ThrowingFunction

class DateFilterMapper(
    private val owner: ContentFeed,
    private val items: List<*>?,
    private val kind: Int,
) : ThrowingFunction {

    @Throws(Exception::class)
    override fun apply(input: Any): Any {
        return when (kind) {
            0 -> ContentFeed.mergeByDate(
                input as List<*>,
                items!!,
                null,
            )
            else -> ContentFeed.mergeByDate(
                input as List<*>,
                items!!,
                ContentMergeFunction(owner, 1),
            )
        }
    }
}
