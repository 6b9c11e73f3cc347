/*
 * Keeps the app's library in a Realm database. It opens and reopens the shared realm instance and
 * swaps the realm file on disk per user id. It also offers reads and writes over products, tracks,
 * albums, playlists, stations, podcasts, episodes, artists and audiobooks. Every file path is
 * <filesDir>/<realm_database_name>.realm, with per-user copies named <name>_<userId>.realm.
 * backupRealm saves the live file under a user id, and migrateRealm later copies it back, or
 * deletes the live file when no copy exists, and then reopens through the companion's reopen.
 * Products are found by cacheKey, a hash of id and type, and every query goes through
 * readFromRealm or writeToRealm, whose results callers chain with map and flatMap; the later
 * methods mostly forward to earlier ones under other names.
 */
package app.library.queries

import android.content.Context
import app.analytics.Analytics
import app.helpers.openDefaultRealm
import app.helpers.readFromRealm
import app.helpers.writeToRealm
import g8.AnalyticsContext
import app.secureprefs.EncryptedPreferences
import app.threading.runOnMainThread
import com.galraro.R
import com.galraro.data.album.model.Album
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.realm.model.ProductType
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import io.realm.exceptions.RealmFileException
import io.realm.Realm
import java.io.File

/**
 * Takes its file paths, string resource and preferences from context, so the realm files live in
 * the app's internal filesDir.
 */
class RealmCache(val context: Context) : AnalyticsContext {

    /**
     * Preferences file named after the package plus the _realm_preferences suffix; deleteRealm and
     * migrateRealm mark it, and the preferences getter hands it out.
     */
    private val preferencesStore = EncryptedPreferences(context, "${context.packageName}_realm_preferences")

    companion object {
        // Hash of a string such as "id=7,isEpisode=true"; String.hashCode is fixed by Java, so the
        // same id and flag give the same key on every run.
        fun episodeCacheKey(id: Int, isEpisode: Boolean) = "id=$id,isEpisode=$isEpisode".hashCode()

        // Key under which a product is stored, built from its id and type
        fun cacheKey(id: Int, type: String) = "id=$id,type=$type".hashCode()

        // Hands openRealm(true) to runOnMainThread, so a file that cannot be opened is deleted and
        // one fresh open is tried; migrateRealm calls this after replacing or deleting the file.
        fun reopen(realmCache: RealmCache) {
            realmCache.context.runOnMainThread { realmCache.openRealm(true) }
        }
    }

    /**
     * Null until the first successful openRealm; a failed open leaves the previous instance here.
     */
    var realm: Realm? = null

    /**
     * Opens realm. If the realm file cannot be opened it is deleted and, when [isRetry] is set, opening is tried once more.
     */
    fun openRealm(isRetry: Boolean) {
        // The new instance is opened before the old one is closed, so after a successful open
        // realm never holds a closed instance; if openDefaultRealm throws, neither the assignment
        // nor the close runs.
        try {
            val previous = realm
            realm = openDefaultRealm()
            if (previous != null && !previous.isClosed) previous.close()
        } catch (e: RealmFileException) {
            deleteRealm()
            if (isRetry) {
                openRealm(false)
            }
        } catch (e: Exception) {
            // Any other failure is only reported to Analytics, and realm keeps its previous value.
            Analytics.getInstance().recordException(e)
        }
    }

    /**
     * Restores the realm file saved for [userId] as the current database if it exists, otherwise deletes the current
     * realm file. Realm is reopened afterwards.
     *
     * @param userId the id of the user whose database is restored.
     */
    fun migrateRealm(userId: Int) {
        // Example: userId 12345 gives <filesDir>/<name>.realm as the live file and
        // <filesDir>/<name>_12345.realm as the saved copy, the same pair backupRealm writes.
        val realmFile = File("${context.filesDir}/${context.getString(R.string.realm_database_name)}.realm")
        val userRealmFile = File("${context.filesDir}/${context.getString(R.string.realm_database_name)}_$userId.realm")
        if (userRealmFile.exists()) {
            // copyTo with overwrite true replaces the live file; if the copy throws, neither the
            // mark nor the reopen runs.
            userRealmFile.copyTo(realmFile, true)
            context.runOnMainThread {
                preferencesStore.markDatabaseCopied()
            }
            reopen(this)
        } else {
            // With no saved copy for this user the live file is removed before the reopen, so the
            // previous user's data is not opened.
            deleteRealm()
            reopen(this)
        }
    }

    /**
     * Copies the current realm file to a copy suffixed with [userId] (e.g. name_12345.realm),
     * deleting the original afterwards if [deleteOriginal] is set.
     */
    fun backupRealm(userId: Int, deleteOriginal: Boolean) {
        // Uses the same path pair as migrateRealm; nothing happens when no live file exists, and
        // this method never reopens realm.
        val realmFile = File("${context.filesDir}/${context.getString(R.string.realm_database_name)}.realm")
        val userRealmFile = File("${context.filesDir}/${context.getString(R.string.realm_database_name)}_$userId.realm")
        if (realmFile.exists()) {
            // Overwrites an older copy saved for the same userId.
            realmFile.copyTo(userRealmFile, true)
            if (deleteOriginal) {
                deleteRealm()
            }
        }
    }

    fun deleteRealm() {
        // The deleted mark is posted whether or not the file exists; File.delete returns false for
        // a missing file, and that result is ignored.
        val realmFile = File("${context.filesDir}/${context.getString(R.string.realm_database_name)}.realm")
        context.runOnMainThread {
            preferencesStore.markDatabaseDeleted()
        }
        realmFile.delete()
    }

    // Songs are kept in the product with id -22
    fun getSongs() = run {
        // Reads the product at id -22 with the SONGS type and maps it to its track list. The
        // result then passes through ad.e_2, given a lambda returning an empty Int list, and
        // through three ad.j steps whose lambdas call loadTrackDetails, filterCachedTracks and
        // sortTracks in that order, each with this cache. toSongs builds the final value.
        val songs = getTracksByProduct(-22, ProductType.SONGS.value).map { product -> productTracks(product) }
        val songsOrEmpty = ad.e_2(songs, { _ -> emptyList<Int>() }, null, 1)
        val withDetails = ad.j(songsOrEmpty, { tracks -> loadTrackDetails(this, tracks) }, 0)
        val cachedTracks = ad.j(withDetails, { tracks -> filterCachedTracks(this, tracks) }, 0)
        ad.j(cachedTracks, { tracks -> sortTracks(this, tracks) }, 0).map { tracks -> toSongs(tracks) }
    }

    fun getLibrary() = run {
        // Builds on getSongs: the song list becomes the songs product, then lambdas calling
        // addPlaylists and addAlbums are passed through ad.j in that order.
        val songsProduct = getSongs().map { songs -> toSongsProduct(songs) }
        val withPlaylists = ad.j(songsProduct, { products -> addPlaylists(this, products) }, 0)
        ad.j(withPlaylists, { products -> addAlbums(this, products) }, 0)
    }

    /**
     * Each lookup below is a single readFromRealm call, and the query itself is the find function
     * named in its lambda.
     */
    fun getAlbumById(albumId: Int) = readFromRealm { realm -> realm.findAlbumById(albumId) }

    fun getAlbumsByIds(albumIds: List<Int>) = readFromRealm { realm -> realm.findAlbumsByIds(albumIds) }

    fun getTrackById(trackId: Int) = readFromRealm { realm -> realm.findTrackById(trackId) }

    fun getTracksByIds(trackIds: List<Int>) = readFromRealm { realm -> realm.findTracksByIds(trackIds) }

    fun getPodcastById(id: Int) = readFromRealm { realm -> realm.findPodcastById(id) }

    fun getPodcastsByIds(podcastIds: List<Int>) = readFromRealm { realm -> realm.findPodcastsByIds(podcastIds) }

    fun getStationsByIds(stationIds: List<Int>) = readFromRealm { realm -> realm.findStationsByIds(stationIds) }

    fun getPlaylistById(playlistId: Int) = readFromRealm { realm -> realm.findPlaylistById(playlistId) }

    fun getPlaylistsByIds(playlistIds: List<Int>) = readFromRealm { realm -> realm.findPlaylistsByIds(playlistIds) }

    fun getEpisodesByIds(episodeIds: List<Int>) = readFromRealm { realm -> realm.findEpisodesByIds(episodeIds) }

    fun getProductsByType(productType: String) = readFromRealm { realm -> realm.findProductsByType(productType) }

    fun getAllProducts() = readFromRealm { realm -> realm.findAllProducts() }

    fun getProductsByIds(productIds: List<Int>) = readFromRealm { realm -> realm.findProductsByIds(productIds) }

    /**
     * Despite its name this writes: insertProducts stores items as products of productType, and
     * saveProduct calls it with a one-element list holding the product id.
     */
    fun getProductsWithItems(productType: String, items: ArrayList<*>) =
        writeToRealm { realm -> realm.insertProducts(context, productType, items) }

    /**
     * Same lookup as getProduct: the stored product under cacheKey(productId, productType), which
     * getSongs uses with id -22.
     */
    fun getTracksByProduct(productId: Int, productType: String) =
        readFromRealm { realm -> realm.findProduct(cacheKey(productId, productType)) }

    /**
     * Removes the product under the same key the reads use, so id and type must match those it was
     * stored with.
     */
    fun deleteProduct(productId: Int, productType: String) =
        writeToRealm { realm -> realm.removeProduct(cacheKey(productId, productType)) }

    /**
     * A write despite the name: removeTracksFromProduct is given trackIds and the product under
     * cacheKey.
     */
    fun getProductTracks(productId: Int, productType: String, trackIds: List<Int>) =
        writeToRealm { realm -> realm.removeTracksFromProduct(cacheKey(productId, productType), trackIds) }

    /** The stored product [productId] of [productType]. */
    fun getProduct(productId: Int, productType: String) = readFromRealm { realm -> realm.findProduct(cacheKey(productId, productType)) }

    /** How many tracks the stored product [productId] of [productType] holds. */
    fun getProductCount(productId: Int, productType: String) = getProduct(productId, productType).map { productTracks(it).size }

    /** Deletes the product's play-history entry; a missing entry fails the Single. */
    fun removeHistory(productId: Int, productType: String) =
        writeToRealm(ProductHistoryDeleter.Written(this, productId, productType))

    /** The stored product, detached, whose download fields tell how far it is synced. */
    fun getSyncStatus(productId: Int, productType: String) =
        readFromRealm(ProductHistoryDeleter.Undownloaded(this, productId, productType))

    /**
     * Takes the type before the id, unlike its neighbours, and passes autoDownload to
     * updateAutoDownload for cacheKey(productId, productType).
     */
    fun getProductWithFlag(productType: String, productId: Int, autoDownload: Boolean) =
        writeToRealm { realm -> realm.updateAutoDownload(cacheKey(productId, productType), autoDownload) }

    /**
     * The single-item forms here wrap the item in a one-element list and reuse the list write.
     */
    fun cacheTrack(track: Track) = cacheTracks(listOf(track))

    fun cacheTracks(tracks: List<Track>) = writeToRealm { realm -> realm.insertTracks(tracks) }

    /**
     * Adds trackIds with timestamp to the product under cacheKey; saveProduct calls this only
     * after the product insert.
     */
    fun cacheTrackDownloads(productId: Int, productType: String, trackIds: List<Int>, timestamp: Long) =
        writeToRealm { realm -> realm.addTracksToProduct(context, cacheKey(productId, productType), trackIds, timestamp) }

    fun cacheAlbum(album: Album) = cacheAlbums(listOf(album))

    fun cacheAlbums(albums: List<Album>) = writeToRealm { realm -> realm.insertAlbums(albums) }

    fun cachePlaylist(playlist: Playlist) = cachePlaylists(listOf(playlist))

    fun cachePlaylists(playlists: List<Playlist>) = writeToRealm { realm -> realm.insertPlaylists(playlists) }

    fun cacheStation(station: Station) = cacheStations(listOf(station))

    fun cacheStations(stations: List<Station>) = writeToRealm { realm -> realm.insertStations(stations) }

    fun cacheEpisodes(episodes: List<*>) = writeToRealm { realm -> realm.insertEpisodes(episodes) }

    fun cacheArtists(artists: List<*>) = writeToRealm { realm -> realm.insertArtists(artists) }

    fun cacheAudiobooks(audiobooks: List<*>) = writeToRealm { realm -> realm.insertAudiobooks(audiobooks) }

    fun cacheAudiobookChapters(audiobookChapters: List<*>) =
        writeToRealm { realm -> realm.insertAudiobookChapters(audiobookChapters) }

    fun getAudiobookById(audiobookId: Int) = readFromRealm { realm -> realm.findAudiobookById(audiobookId) }

    fun getAudiobooksByIds(audiobookIds: List<Int>) = readFromRealm { realm -> realm.findAudiobooksByIds(audiobookIds) }

    fun getEpisodeById(episodeId: Int) = readFromRealm { realm -> realm.findEpisodeById(episodeId) }

    /**
     * Reuses the list query with one id and takes first(), which throws when no station with that
     * id is stored.
     */
    fun getStationById(stationId: Int) = readFromRealm { realm -> realm.findStationsByIds(listOf(stationId)).first() }

    /** The products of [productType] stored for [productIds]. */
    fun getProductsByTypeAndIds(productType: String, productIds: List<Int>) =
        readFromRealm { realm -> realm.findProductsByIds(productIds).filter { it.productType == productType } }

    // The same reads and writes under the names the sync and offline code calls them by.

    fun setUserId(userId: Int) = migrateRealm(userId)

    /**
     * setUserId, assignUser and updateUser all run migrateRealm, so each call replaces or deletes
     * the live file and reopens realm.
     */
    fun assignUser(userId: Int) = migrateRealm(userId)

    fun updateUser(userId: Int) = migrateRealm(userId)

    /**
     * Goes through getTracks, which casts each element to Int.
     */
    fun findTracks(trackIds: List<*>) = getTracks(trackIds)

    fun findByProductType(productType: String) = getProductsByType(productType)

    /**
     * Casts every element to Station before anything is written, so one element of another type
     * throws ClassCastException and no station is stored.
     */
    fun saveStations(stations: List<*>) = cacheStations(stations.map { it as Station })

    /**
     * Every element must be an Int, or the cast throws before the read starts.
     */
    fun getTracks(trackIds: List<*>) = getTracksByIds(trackIds.map { it as Int })

    fun getEpisodes(episodeIds: List<*>) = getEpisodesByIds(episodeIds.map { it as Int })

    fun findProducts(productIds: List<Int>) = getProductsByIds(productIds)

    fun findCollectionsByIds(playlistIds: List<Int>) = getPlaylistsByIds(playlistIds)

    fun findByType(productType: String, productIds: List<Int>) = getProductsByTypeAndIds(productType, productIds)

    /**
     * findByPlaylist and getPlaylistTracks run the same lookup with the PLAYLIST type.
     */
    fun findByPlaylist(playlistId: Int) = getTracksByProduct(playlistId, ProductType.PLAYLIST.value)

    fun getPlaylistTracks(playlistId: Int) = getTracksByProduct(playlistId, ProductType.PLAYLIST.value)

    /**
     * Looks the id up with the ALBUM type only, so a product stored under another type with this
     * id is not returned.
     */
    fun getAlbumTracks(albumId: Int) = getTracksByProduct(albumId, ProductType.ALBUM.value)

    fun getByProductType(productType: String) = getProductsByType(productType)

    fun loadProducts() = getAllProducts()

    fun saveAlbum(album: Album) = cacheAlbum(album)

    fun saveStation(station: Station) = cacheStation(station)

    fun saveAlbums(albums: List<Album>) = cacheAlbums(albums)

    fun saveArtists(artists: List<*>) = cacheArtists(artists)

    fun savePlaylists(playlists: List<Playlist>) = cachePlaylists(playlists)

    /** The realm's own flags, for callers that keep per-user marks beside the library. */
    val preferences: EncryptedPreferences get() = preferencesStore

    fun findByIds(trackIds: List<Int>) = getTracksByIds(trackIds)

    fun getStation(stationId: Int) = getStationById(stationId)

    fun getByType(productType: String) = getProductsByType(productType)

    fun savePlaylist(playlist: Playlist) = cachePlaylist(playlist)

    fun saveAudiobooks(audiobooks: List<*>) = cacheAudiobooks(audiobooks)

    /**
     * The stored product, its sync date set to [lastSyncDate] (-1: not synced, as a removed
     * download is); a detached copy.
     */
    fun getDownloadedProduct(productId: Int, productType: String, lastSyncDate: Long) =
        writeToRealm(ProductSaver.Downloaded(this, productId, productType, lastSyncDate, null))

    /**
     * Stores [trackIds] as the product's downloaded tracks, stamped with [timestamp]; a product not
     * stored yet is stored first with its id and type (insertProducts), as the sync service reads them.
     */
    fun saveProduct(productId: Int, productType: String, trackIds: List<Int>, timestamp: Long) =
        getProductsWithItems(productType, arrayListOf(productId)).flatMap { cacheTrackDownloads(productId, productType, trackIds, timestamp) }
}
