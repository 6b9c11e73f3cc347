/*
 * Once the current user is loaded, picks by mode which merge function to apply to the input list.
 * The user is always fetched with both flags false, and the branches differ only in the code
 * passed to ListMergeFunction.
 */
package app.sync2

import app.functional.ThrowingFunction
import app.library.queries.ListMergeFunction

class ListResultMapper (val owner: RecentSearchRepository, val mode: Int): ThrowingFunction {
    override fun apply(it: Any?): Any? {
        return when (mode) {
            0 -> {
                owner.userRepository.getUserOrRefresh(false, false).map(ListMergeFunction(23, it as List<*>))
            }
            1 -> {
                owner.userRepository.getUserOrRefresh(false, false).map(ListMergeFunction(24, it as List<*>))
            }
            else -> {
                owner.userRepository.getUserOrRefresh(false, false).map(ListMergeFunction(25, it as List<*>))
            }
        }
    }
}
