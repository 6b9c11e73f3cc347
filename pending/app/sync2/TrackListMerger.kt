/*
 * Merges an incoming list with the stored items for a ProductListModel owner; kinds 0 and 1 call
 * combine, and any other kind calls mergeWith with a ListMergeFunction built on the owner.
 */
package app.sync2

import app.functional.ThrowingFunction
import app.library.queries.ListMergeFunction

class TrackListMerger(
    private val owner: ProductListModel,
    private val items: List<*>?,
    private val count: Int,
    private val kind: Int,
) : ThrowingFunction {

    /**
     * The input must be a List, and items must be non-null, since the !! throws otherwise.
     */
    @Throws(Exception::class)
    override fun apply(input: Any): Any = when (kind) {
        0 -> ProductListModel.combine(
            owner, input as List<*>, items!!, count,
        )
        1 -> ProductListModel.combine(
            owner, input as List<*>, items!!, count,
        )
        else -> ProductListModel.mergeWith(
            input as List<*>, items!!, count, ListMergeFunction(owner, 2),
        )
    }
}
