/*
 * Kind 0 passes the loaded list unchanged to ProductOrderMapper.mapProductsInOrder. Any other kind
 * keeps only video tracks before mapping, the opposite of TrackListFilter.
 */
package app.sync2

import app.sync2.ProductOrderMapper as DateListContext
import com.galraro.data.track.model.Track

class VideoTrackFilter(val owner: DateListContext, val dates: List<Pair<Int, Int>>, val kind: Int) : io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        val trackItems = t as List<Any>
        if (kind == 0) {
            return DateListContext.mapProductsInOrder(owner, trackItems, dates)
        } else {
            val acc = ArrayList<Any>()
            for (item in trackItems) {
                // Every element must be a Track here, or the cast throws ClassCastException.
                val track = item as Track
                if ( track.isVideo) acc.add(item)
            }
            return DateListContext.mapProductsInOrder(owner, acc, dates)
        }
          
    }
}
