/*
 * Caches a playlist's offline files: apply marks the fetched tracks through the store, and accept,
 * given the tracks paired with their playlist, promotes each track's media and then the images to
 * the cache before flushing it.
 */
package app.sync2

import com.galraro.data.playlist.model.Playlist
import com.galraro.data.track.model.Track
import com.galraro.data.util.LocalisedString

class PlaylistCoverCacheSink(
    val store: TrackCacher
) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {
    override fun apply(p0: Any): Any {
        return (store.markTracks(p0 as List<Track>))
    }

    override fun accept(p0: Any) {
        val (tracks, playlist) = p0 as Pair<List<Track>, Playlist>
        tracks.map(Track::id).forEach { p0x: Int ->
            store.cache.promoteMediaToCache(p0x)
        }
        // Null or blank cover values are dropped, so only track images can add nulls, which the
        // null-safe let skips; distinct promotes a shared URL once.
        tracks.map(Track::image).toMutableList().apply {
            addAll(playlist.coverImage.map(LocalisedString::value)
                .map { p0x: String? ->
                    if (p0x != null) {
                        p0x
                    } else {
                        ""
                    }
                }
                .filter { it.isNotBlank() })
        }
            .distinct()
            .forEach { p1: String? ->
                p1?.let(store.cache::promoteImageToCache)
            }
        store.cache.flush()
    }
}
