package app.library.queries

import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.track.model.Track
import io.reactivex.Single

// The steps RealmCache.getSongs and getLibrary chain: the songs product's ids become tracks, and the
// library list is the songs followed by the cached playlists and albums.

fun productTracks(product: roProduct): List<Int> = product.trackProductIds.toList()

fun loadTrackDetails(cache: RealmCache, trackIds: List<Int>): Single<List<Track>> = cache.getTracksByIds(trackIds)

/** A track stored more than once shows once. */
fun filterCachedTracks(cache: RealmCache, tracks: Any): Single<List<Track>> =
    Single.just((tracks as List<Track>).distinctBy { it.id })

fun sortTracks(cache: RealmCache, tracks: Any): Single<List<Track>> =
    Single.just((tracks as List<Track>).sortedBy { it.name.lowercase() })

/** Songs are the tracks that are not videos. */
fun toSongs(tracks: Any): List<Track> = (tracks as List<Track>).filter { !it.isVideo }

fun toSongsProduct(songs: List<Track>): List<Any> = ArrayList<Any>(songs)

fun addPlaylists(cache: RealmCache, products: Any): Single<List<Any>> =
    cache.getProductsByType(ProductType.PLAYLIST.value)
        .flatMap { stored -> cache.getPlaylistsByIds(stored.map { it.productId }) }
        .map { playlists -> products as List<Any> + playlists }

fun addAlbums(cache: RealmCache, products: Any): Single<List<Any>> =
    cache.getProductsByType(ProductType.ALBUM.value)
        .flatMap { stored -> cache.getAlbumsByIds(stored.map { it.productId }) }
        .map { albums -> products as List<Any> + albums }
