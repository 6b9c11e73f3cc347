/*
 * Applies the held trackIds according to apiID. Branch 0 orders a track list by those ids. Other
 * branches append the ids to a roProduct's trackProductIds and return a copy of that list.
 */
package app.sync2

import com.galraro.data.realm.model.roProduct
import com.galraro.data.track.model.Track
import io.realm.RealmList

class TrackIdResolver(
    @JvmField val trackIds: RealmList<Int?>,
    @JvmField val apiID: Int
) : io.reactivex.functions.Function<Any, Any?> {

    override fun apply(obj: Any): Any? = when (apiID) {
        0 -> {
            val trackList = obj as MutableList<Track>
            val tracks = ArrayList<Track>()
            // Keeps the order of trackIds, skipping ids without a matching track
            trackIds.forEach { id ->
                val track = trackList.firstOrNull { it.id == id }
                if (track != null) tracks.add(track)
            }
            tracks.toList()
        }
        else -> {
            val product = obj as roProduct
            product.trackProductIds.addAll(trackIds)
            product.trackProductIds.toList()
        }
    }
}
