/*
 * Kind 0 passes the loaded list unchanged to ProductOrderMapper.mapProductsInOrder. Any other kind
 * first keeps only the tracks that are not videos, in their original order, and then maps them
 * with the same pairs.
 */
package app.sync2

import app.sync2.ProductOrderMapper as DateListContext
import com.galraro.data.track.model.Track

class TrackListFilter(val owner: DateListContext, val dates: List<Pair<Int, Int>>, val kind: Int) : io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        val trackListObj = t as List<Any>
        if (kind == 0) {
            return DateListContext.mapProductsInOrder(owner, trackListObj, dates)
        } else {
            var null_filtered = ArrayList<Any>()
            var entry = 0
            while (entry < trackListObj.size) {
                val item = trackListObj[entry]
                // In this branch every element must be a Track, or the cast throws
                // ClassCastException.
                val track = item as Track
                if (!track.isVideo) {
                    null_filtered.add(item)
                }
                entry++
            }
            return DateListContext.mapProductsInOrder(owner,  null_filtered, dates)
        }
    }
}
