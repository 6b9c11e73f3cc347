/*
 * Reads stored ro* rows by id and turns them into the data models, and writes model lists back
 * with one stored row per id. Single lookups go through first, which throws NoSuchElementException
 * when nothing matches; list lookups go through all. Product rows are reached by the hash
 * RealmCache.cacheKey derives from id and type, and the products handed back are copied out with
 * copyFromRealm. The writes change live objects, so they need writeToRealm's open transaction;
 * most of them return true once they finish, since a failure surfaces as an exception.
 */
package app.library.queries

import android.content.Context
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.realm.model.roAlbum
import com.galraro.data.realm.model.roArtist
import com.galraro.data.realm.model.roAudiobook
import com.galraro.data.realm.model.roAudiobookChapter
import com.galraro.data.realm.model.roEpisode
import com.galraro.data.realm.model.roPlaylist
import com.galraro.data.realm.model.roPodcast
import com.galraro.data.realm.model.roProduct
import com.galraro.data.realm.model.roRelease
import com.galraro.data.realm.model.roStation
import com.galraro.data.realm.model.roTrack
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import io.realm.Realm
import io.realm.RealmModel

// Lookups and writes of the local store, run by RealmCache inside readFromRealm/writeToRealm.
// The ro* models have no primary key: an object is found by its id field, and storing one again
// replaces the stored copy.

private fun <E : RealmModel> Realm.first(type: Class<E>, field: String, id: Int): E =
    where(type).equalTo(field, id).findFirst() ?: throw NoSuchElementException("No ${type.simpleName} with $field $id")

/**
 * Ids with no stored row are left out, so the result can be shorter than ids, and an id listed
 * twice still matches each row once.
 */
private fun <E : RealmModel> Realm.all(type: Class<E>, field: String, ids: List<Int>): List<E> =
    where(type).`in`(field, ids.toTypedArray()).findAll()

/**
 * Deleting every row with the id, not just the first, leaves exactly one copy even if several were
 * stored. The delete has to run before insertOrUpdate, or the new item would be deleted with the
 * old ones.
 */
private fun <E : RealmModel> Realm.replace(type: Class<E>, field: String, id: Int, item: E) {
    where(type).equalTo(field, id).findAll().deleteAllFromRealm()
    // The objects it holds that have a primary key (stored with an earlier copy) are overwritten.
    insertOrUpdate(item)
}

/**
 * Like the other single lookups, this throws rather than returning null when the id is not stored.
 */
fun Realm.findAlbumById(id: Int): Album = first(roAlbum::class.java, "albumId", id).toAlbum()

fun Realm.findAlbumsByIds(ids: List<Int>): List<Album> = all(roAlbum::class.java, "albumId", ids).map { it.toAlbum() }

fun Realm.findTrackById(id: Int): Track = first(roTrack::class.java, "trackId", id).toTrack()

fun Realm.findTracksByIds(ids: List<Int>): List<Track> = all(roTrack::class.java, "trackId", ids).map { it.toTrack() }

fun Realm.findPodcastById(id: Int) = first(roPodcast::class.java, "podcastId", id).toPodcast()

fun Realm.findPodcastsByIds(ids: List<Int>) = all(roPodcast::class.java, "podcastId", ids).map { it.toPodcast() }

fun Realm.findStationsByIds(ids: List<Int>): List<Station> =
    all(roStation::class.java, "stationId", ids).map { it.toStation() }

fun Realm.findPlaylistById(id: Int): Playlist = first(roPlaylist::class.java, "playlistId", id).toPlaylist()

fun Realm.findPlaylistsByIds(ids: List<Int>): List<Playlist> =
    all(roPlaylist::class.java, "playlistId", ids).map { it.toPlaylist() }

fun Realm.findEpisodeById(id: Int): Episode = first(roEpisode::class.java, "episodeId", id).toEpisode()

fun Realm.findEpisodesByIds(ids: List<Int>): List<Episode> =
    all(roEpisode::class.java, "episodeId", ids).map { it.toEpisode() }

fun Realm.findAudiobookById(id: Int): Audiobook = first(roAudiobook::class.java, "audiobookId", id).toAudiobook()

fun Realm.findAudiobooksByIds(ids: List<Int>): List<Audiobook> =
    all(roAudiobook::class.java, "audiobookId", ids).map { it.toAudiobook() }

/** Stored products of [productType], detached from the realm. */
fun Realm.findProductsByType(productType: String): List<roProduct> =
    copyFromRealm(where(roProduct::class.java).equalTo("productType", productType).findAll())

fun Realm.findAllProducts(): List<roProduct> = copyFromRealm(where(roProduct::class.java).findAll())

fun Realm.findProductsByIds(productIds: List<Int>): List<roProduct> = copyFromRealm(all(roProduct::class.java, "productId", productIds))

/** The product stored under [hash] (RealmCache.cacheKey), detached from the realm. */
fun Realm.findProduct(hash: Int): roProduct = copyFromRealm(first(roProduct::class.java, "hash", hash))

/** Stores a product of [productType] for each id in [items] that has none yet; gives all of them. */
fun Realm.insertProducts(context: Context, productType: String, items: ArrayList<*>): List<roProduct> =
    items.map { id ->
        val productId = id as Int
        // The hash covers both id and type, so id 5 stored as two types gives two separate product
        // rows.
        val hash = RealmCache.cacheKey(productId, productType)
        // An existing row is reused, so inserting id 5 twice keeps one row and the addedDate of
        // the first insert.
        val product = where(roProduct::class.java).equalTo("hash", hash).findFirst()
            ?: copyToRealm(roProduct().also {
                it.hash = hash
                it.productId = productId
                it.productType = productType
                it.addedDate = System.currentTimeMillis()
            })
        // The copy is detached from the realm, so the returned list can still be read after the
        // transaction ends.
        copyFromRealm(product)
    }

/**
 * The result is deleteAllFromRealm's: false when no product had this hash.
 */
fun Realm.removeProduct(hash: Int): Boolean =
    where(roProduct::class.java).equalTo("hash", hash).findAll().deleteAllFromRealm()

fun Realm.removeTracksFromProduct(hash: Int, trackIds: List<Int>): Boolean {
    // This throws NoSuchElementException if no product has the hash.
    val product = first(roProduct::class.java, "hash", hash)
    // removeAll drops every occurrence of each id. Ids that are not listed are ignored.
    product.trackProductIds.removeAll(trackIds)
    // The flag is cleared whatever was removed, even when none of the ids was listed.
    product.isFullyDownloaded = false
    return true
}

fun Realm.updateAutoDownload(hash: Int, autoDownload: Boolean): Boolean {
    // Like removeTracksFromProduct, this throws when the hash is not stored.
    first(roProduct::class.java, "hash", hash).isFullyDownloaded = autoDownload
    return true
}

/** Adds [trackIds] not yet listed to the product under [hash], creating it if needed, synced at [timestamp]. */
fun Realm.addTracksToProduct(context: Context, hash: Int, trackIds: List<Int>, timestamp: Long): Boolean {
    // A product created here gets only its hash and addedDate; productId and productType are left
    // unset.
    val product = where(roProduct::class.java).equalTo("hash", hash).findFirst()
        ?: copyToRealm(roProduct().also { it.hash = hash; it.addedDate = timestamp })
    // Only ids not already listed are appended, after the existing ones. For example, listed [1,
    // 2] with trackIds [2, 3] becomes [1, 2, 3].
    product.trackProductIds.addAll(trackIds.filter { it !in product.trackProductIds })
    product.lastSyncDate = timestamp
    return true
}

fun Realm.insertTracks(tracks: List<Track>): Boolean {
    // Tracks are replaced one by one in list order, so when the list holds the same id twice, the
    // later entry is the one stored.
    tracks.forEach { replace(roTrack::class.java, "trackId", it.id, roTrack().fromTrack(it)) }
    return true
}

fun Realm.insertAlbums(albums: List<Album>): Boolean {
    albums.forEach {
        // The album's release is stored with it, once: a copy stored before goes (Realm keeps it when its album goes).
        where(roRelease::class.java).equalTo("releaseId", it.primaryRelease.id).findAll().deleteAllFromRealm()
        replace(roAlbum::class.java, "albumId", it.id, roAlbum().fromAlbum(it))
    }
    return true
}

fun Realm.insertPlaylists(playlists: List<Playlist>): Boolean {
    playlists.forEach { replace(roPlaylist::class.java, "playlistId", it.id, roPlaylist().fromPlaylist(it)) }
    return true
}

fun Realm.insertStations(stations: List<Station>): Boolean {
    stations.forEach { replace(roStation::class.java, "stationId", it.id, roStation().fromStation(it)) }
    return true
}

fun Realm.insertEpisodes(episodes: List<*>): Boolean {
    // Each element is cast to Episode before it is stored, so an element of another type throws
    // ClassCastException.
    episodes.forEach { it as Episode; replace(roEpisode::class.java, "episodeId", it.id, roEpisode().fromEpisode(it)) }
    return true
}

fun Realm.insertArtists(artists: List<*>): Boolean {
    artists.forEach { it as Artist; replace(roArtist::class.java, "artistId", it.id, roArtist().fromArtist(it)) }
    return true
}

fun Realm.insertAudiobooks(audiobooks: List<*>): Boolean {
    audiobooks.forEach { it as Audiobook; replace(roAudiobook::class.java, "audiobookId", it.id, roAudiobook().fromAudiobook(it)) }
    return true
}

fun Realm.insertAudiobookChapters(chapters: List<*>): Boolean {
    chapters.forEach {
        it as AudiobookChapter
        // Chapters are matched on audiobookChapterId, so storing a chapter again replaces its
        // earlier row.
        replace(roAudiobookChapter::class.java, "audiobookChapterId", it.id, roAudiobookChapter().fromAudiobookChapter(it))
    }
    return true
}
