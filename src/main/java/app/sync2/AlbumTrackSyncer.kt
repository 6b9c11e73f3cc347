package app.sync2

import com.galraro.data.album.model.Album
import com.galraro.data.track.model.Track

class AlbumTrackSyncer(val repository: LibraryController) :
    io.reactivex.functions.Function<List<Track>, Any>, io.reactivex.functions.Consumer<Pair<List<Track>, Album>> {

    override fun apply(tracks: List<Track>): Any {
        return repository.markTracksCached(tracks)
    }

    /**
     * Flags every track id, then stores each track image plus the album's primary release image
     * once. distinct() keeps a shared image from being stored twice. The cache is pruned once, when
     * flush runs.
     */
    override fun accept(pair: Pair<List<Track>, Album>) {
        val (tracks, album) = pair
        tracks.map { it.id }.forEach {
            repository.cacheStore.promoteMediaToCache(it)
        }
        tracks.map { it.image }.toMutableList()
            .also { it.add(album.primaryRelease.image) }.distinct()
            .forEach { it?.let(repository.cacheStore::promoteImageToCache) }

        repository.cacheStore.flush()
    }
}
