/*
 * Once the current user is loaded, picks by mode which list function to apply to the input
 * together with the user. The user is always fetched with both flags false, and the branches
 * differ only in the code passed to ListSourceFunction.
 */
package app.sync2

import app.functional.ThrowingFunction
import app.library.queries.ListSourceFunction

class ListPageMapper (val owner: RecentSearchRepository, val mode: Int): ThrowingFunction {
    override fun apply(it: Any?): Any? {
        return when (mode) {
            0 -> {
                owner.userRepository.getUserOrRefresh(false, false).map(ListSourceFunction(22, it as List<*>))
            }
            1 -> {
                owner.userRepository.getUserOrRefresh(false, false).map(ListSourceFunction(23, it as List<*>))
            }
            else -> {
                owner.userRepository.getUserOrRefresh(false, false).map(ListSourceFunction(24, it as List<*>))
            }
        }
    }
}
