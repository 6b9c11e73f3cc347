/*
 * Mode 0 loads audiobooks by id, and any other mode reloads the user, ignoring the input.
 */
package app.sync2

import app.functional.ThrowingFunction

class DateListMapper(val owner: OfflineSyncHelper, val mode: Int) : ThrowingFunction {
    override fun apply(it: Any?): Any? {
        return when (mode) {
            0 -> {
                // Only the first element of each pair is used for the lookup, but the full pair
                // list goes to ClientBuilder.
                owner.productRepository.getAudiobooksByIds((it as List<Pair<Int, Int?>>).map { it.first })
                    .map(ClientBuilder(4, owner, it))

            }
            else -> {
                owner.userRepository.getUserOrRefresh(true, false)
            }
        }
    }
}
