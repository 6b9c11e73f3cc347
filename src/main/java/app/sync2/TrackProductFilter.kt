/*
 * Compares an upstream value with roProduct's trackProductIds, and tokenType picks the result
 * shape.
 */
package app.sync2

import com.galraro.data.podcast.model.Podcast
import com.galraro.data.realm.model.roProduct

class TrackProductFilter(
    val roProduct: roProduct,
    val tokenType: Int
) :
    io.reactivex.functions.Function<Any, Any> {

    override fun apply(value: Any): Any {
        when (tokenType) {
            // Mode 3 expects a Podcast and pairs it with the unchanged id set.
            3 -> {
                val occurrencePage = value as Podcast
                val oldSet = roProduct.trackProductIds
                val result = Pair(oldSet, occurrencePage)
                return result
            }
            else -> {
                // Keeps only the ids missing from the incoming list; for example, ids [1, 2, 3]
                // checked against [2] give [1, 3].
                val allTrackIds = value as List<*>
                return roProduct.trackProductIds
                    .filterNot { allTrackIds.contains(it) } as ArrayList<Int>

            }

        }

    }
}
