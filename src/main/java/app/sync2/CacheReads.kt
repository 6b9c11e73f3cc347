package app.sync2

import app.library.queries.RealmCache
import g8.AnalyticsContext

/**
 * The cached entities of [ids] as the startup sync (SyncStep 3 and 9) reads them back after caching:
 * episodes with [episodes], tracks otherwise. The sync's combiners pass their own list on.
 */
fun AnalyticsContext.getCachedItems(ids: List<Int>, episodes: Boolean = false): io.reactivex.Single<*> =
    if (episodes) (this as RealmCache).getEpisodesByIds(ids) else (this as RealmCache).getTracksByIds(ids)

/** Media moved into the cache dirs by the sync steps is pruned to the cache's cap (MediaFileCache.flush). */
fun app.storage2.MediaFileCache.clearPending() = flush()

/** Whatever list the sync hands on, cached as tracks. */
@Suppress("UNCHECKED_CAST")
fun RealmCache.cacheTracks(tracks: List<*>) = cacheTracks(tracks as List<com.galraro.data.track.model.Track>)

/** A realm write in one transaction, under the name the skip and genre steps call it by. */
fun <T> app.helpers.ViewUtils.defer(write: (io.realm.Realm) -> T): io.reactivex.Single<T> = fromCallable(write)

/** This device's unique id, once, for the steps that pair it with the user. */
fun app.device.info.DeviceInfo.load(): io.reactivex.Single<String> = io.reactivex.Single.fromCallable { uniqueId }

/**
 * Stores a fetched list in the local store by what it holds (tracks, albums, playlists, stations,
 * episodes, artists, audiobooks); an empty list stores nothing.
 */
@Suppress("UNCHECKED_CAST")
fun RealmCache.storeAll(items: List<*>): io.reactivex.Single<*> = when (items.firstOrNull()) {
    null -> io.reactivex.Single.just(Unit)
    is com.galraro.data.track.model.Track -> cacheTracks(items as List<com.galraro.data.track.model.Track>)
    is com.galraro.data.album.model.Album -> cacheAlbums(items as List<com.galraro.data.album.model.Album>)
    is com.galraro.data.playlist.model.Playlist -> cachePlaylists(items as List<com.galraro.data.playlist.model.Playlist>)
    is com.galraro.data.station.model.Station -> cacheStations(items as List<com.galraro.data.station.model.Station>)
    is com.galraro.data.podcast.model.Episode -> cacheEpisodes(items)
    is com.galraro.data.artist.model.Artist -> cacheArtists(items)
    is com.galraro.data.audiobook.model.Audiobook -> cacheAudiobooks(items)
    else -> throw IllegalArgumentException("no store for ${items.first()!!::class.java.name}")
}

/** The stored albums of [ids] (the library's album shelf, LibraryAlbumMapper 0). */
fun AnalyticsContext.getProducts(ids: List<Int>) = (this as RealmCache).getAlbumsByIds(ids)

/** A realm write of the download steps in one transaction (ProductTracksMapper 1's episode removal). */
fun <T> support.DataHelpers.deleteAllByProductId(write: (io.realm.Realm) -> T): io.reactivex.Single<T> =
    app.helpers.ViewUtils.fromCallable(write)

/** The shared preferences the encrypted values are kept in, under their hashed keys. */
val app.secureprefs.EncryptedPreferences.storage: android.content.SharedPreferences get() = preferences

/** A key as EncryptedPreferences stores it (KeyHasher.HASHER). */
fun app.keys.KeyHasher.Companion.hash(key: String): String = HASHER(key) as String

/** The step result that carries nothing on (the graph's empty Single result). */
fun app.intents.IntentExtras.completed(): io.reactivex.Single<*> = app.results.EmptyResults.empty()
