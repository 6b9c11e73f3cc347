/*
 * Mode 0 loads playlists by the first element of each id pair and maps them with the full pairs;
 * any other mode takes a stored product and loads its tracks.
 */
package app.sync2

import app.functional.ThrowingFunction
import com.galraro.data.realm.model.roProduct

class ProductIdMapper(val owner: OfflineSyncHelper, val mode: Int) : ThrowingFunction {
    override fun apply(it: Any?): Any? {
        return when (mode) {
            0 -> {
                owner.productRepository.getPlaylistsByIds((it as List<Pair<Int, Int?>>).map { it.first })
                    .map(MultiStepHandler(8, owner, it as List<Pair<Int, Int?>>))
            }
            else -> {
                val trackProductIds = (it as roProduct).trackProductIds
                // The id list is read once and given to both the lookup and CallbackDispatcher, so
                // both work from the same list.
                owner.productRepository.getTracksByIds(trackProductIds).map(CallbackDispatcher(trackProductIds, 8))
            }
        }
    }
}
