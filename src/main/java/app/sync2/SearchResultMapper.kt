/*
 * Prepares search output once the current user is loaded: mode 0 marks tier-locked playlists and
 * stations on a SearchResults and hands it on with the user, and other modes combine the given
 * list with the user.
 */
package app.sync2

import app.functional.ThrowingFunction
import app.queue.ListCombiner
import com.galraro.data.search.model.SearchResults

class SearchResultMapper(
    val owner: RecentSearchRepository,
    val mode: Int
) : ThrowingFunction {
    override fun apply(it: Any?): Any? {
        return when (mode) {
            0 -> {
                val searchResults = (it as SearchResults).apply {
                    // The tier comes from the cached currentUser, read before getUserOrRefresh
                    // runs, so with no user yet a null tier is passed.
                    playlists?.forEach { it.initIsTierLocked(owner.userRepository.currentUser?.contentTier) }
                    stations?.forEach { it.initIsTierLocked(owner.userRepository.currentUser?.contentTier) }
                }
                // The results are changed in place before being passed to MultiTypeHandler.
                owner.userRepository.getUserOrRefresh(false, false).map(MultiTypeHandler(searchResults, 5))
            }
            1 -> {
                owner.userRepository.getUserOrRefresh(false, false).map(ListCombiner(27, it as List<*>))
            }
            else -> {
                owner.userRepository.getUserOrRefresh(false, false).map(ListCombiner(28, it as List<*>))
            }
        }
    }
}
