package app.sync2

import app.helpers.ViewUtils
import app.library.queries.RealmCache
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import io.realm.RealmList

/**
 * Caches track ids on apply, and on accept warms media and cover images for a station's tracks.
 */
class CoverImageCacheSink(
    val store: ScreenDependencies
) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {
    override fun apply(p0: Any): Any {
        return ((store.realmCache as RealmCache).getTracksByIds(p0 as RealmList<Int>))
    }

    /**
     * Each media id is moved to the cache before images are promoted, and flush runs last after
     * everything is moved.
     */
    override fun accept(p0: Any) {
        val (tracks, station) = p0 as Pair<List<Track>, Station>
        tracks.map(Track::id).forEach { p0x: Int ->
            store.mediaFileCache.promoteMediaToCache(p0x)
        }
        tracks.map(Track::image).toMutableList().apply {
            // English cover image of the station, when there is one
            val coverImage = ViewUtils.localiseFor("en", station.coverImage)
            if (coverImage != null) {
                add(coverImage)
            }
        }
            .distinct()
            .forEach { p1: String? ->
                p1?.let(store.mediaFileCache::promoteImageToCache)
            }
        store.mediaFileCache.flush()
    }
}
