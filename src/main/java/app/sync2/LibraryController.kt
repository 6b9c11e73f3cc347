package app.sync2

import app.storage2.MediaFileCache as MediaCache
import com.galraro.data.album.AlbumRepository
import com.galraro.data.album.model.Album
import com.galraro.data.authentication.AuthRepository as AuthenticationRepository
import com.galraro.data.track.TrackRepository
import com.galraro.data.track.model.Track
import com.galraro.data.user.model.User
import app.galsalin.AppConfig
import app.device.info.DeviceInfo as PreferencesRepositoryImpl
import g8.AnalyticsContext as LibraryRepository
import g8.DeviceRepository as PreferencesRepository
import com.galraro.data.user.UserRepository
import player.settings.PlayerSettings as PlaybackSettings
import kotlin.reflect.KClass

import java.util.ArrayList

class LibraryController constructor(
    val albumRepository: AlbumRepository,
    val trackRepository: TrackRepository,
    val userRepository: UserRepository,
    val deviceRepository: PreferencesRepository,
    val settingsStore: PlaybackSettings,
    val cacheStore: MediaCache,
    val authRepository: AuthenticationRepository,
    val analyticsContext: LibraryRepository,
    val config: AppConfig
) {
    /** The local store (the component's RealmCache) and the device, as the album screen reads them. */
    val historyRepository: app.library.queries.RealmCache get() = analyticsContext as app.library.queries.RealmCache
    val deviceInfo: PreferencesRepository get() = deviceRepository


    fun hasActiveSubscription(): Boolean {
        val user: User? = userRepository.currentUser
        return user?.hasActiveSub ?: false
    }

    /**
     * Skipping is allowed only in offline mode.
     */
    fun canSkip(): Boolean = settingsStore.isOffline()

    fun getPlaybackDelay(): Long =
        if (hasActiveSubscription()) {
            // A subscriber clears any stored delay and never waits, which also mutates the
            // settings on a read.
            settingsStore.reset()
            0L
        } else {
            settingsStore.getRewardOfflineRemainingMillis()
        }

    fun markTracksCached(tracks: List<Track>): ArrayList<Track> =
        tracks.mapTo(ArrayList()) { it.apply {
            isCached = cacheStore.findMediaUri(id) != null
            isDownloaded = cacheStore.isDownloaded(id)
            // In offline mode only downloaded tracks may stream; other tracks keep whatever value
            // they already had.
            if (canSkip() && !isDownloaded) allowStream = false
        } }

    /**
     * Takes the album's release out of the collection when it is in it, else adds it; either
     * request broadcasts the album count change.
     */
    fun addFavourite(album: Album, isFavourited: Any?): io.reactivex.Single<*> {
        val releaseId = album.primaryRelease.id
        return if (isFavourited == true) albumRepository.updateAlbumCount(releaseId) else albumRepository.observeAlbum(releaseId)
    }

    /**
     * A removed album download's first step: the product leaves the downloads' count, and its
     * tracks that no other downloaded product holds are emitted.
     */
    fun removeTracks(product: com.galraro.data.realm.model.roProduct): io.reactivex.Single<List<Track>> =
        historyRepository.getAllProducts().flatMap { products -> historyRepository.getTracksByIds(exclusiveTrackIds(product, products)) }

    /** The tracks' downloaded files and images move to the cache, where pruning may evict them. */
    fun deleteFiles(tracks: List<Track>): io.reactivex.Single<List<Track>> = io.reactivex.Single.fromCallable {
        for (track in tracks) {
            cacheStore.promoteMediaToCache(track.id)
            track.image?.let { cacheStore.promoteImageToCache(it) }
        }
        cacheStore.flush()
        tracks
    }

    /** The album's stored download goes; the tracks are passed on. */
    fun removeProduct(albumId: Int, tracks: List<Track>): io.reactivex.Single<List<Track>> =
        historyRepository.deleteProduct(albumId, com.galraro.data.realm.model.ProductType.ALBUM.value).map { tracks }

    /**
     * The album download's first step: with [limit] on, the tracks pass only within the download
     * limit (checkDownloadLimit).
     */
    fun getDownloadableIds(tracks: List<Track>, limit: Boolean): io.reactivex.Single<List<Track>> =
        if (!limit) io.reactivex.Single.just(tracks) else historyRepository.checkDownloadLimit(tracks.size, userRepository).map { tracks }

    /** Stores the album's tracks as its downloads, stamped now; the tracks are passed on. */
    @Suppress("UNCHECKED_CAST")
    fun getOwnedIds(album: Album, tracks: Any?): io.reactivex.Single<List<Track>> = (tracks as List<Track>).let { list ->
        historyRepository.saveProduct(album.id, com.galraro.data.realm.model.ProductType.ALBUM.value, list.map { it.id }, System.currentTimeMillis()).map { list }
    }

    /** Stores the album itself for offline use; the tracks are passed on. */
    fun overrideStatus(album: Album, tracks: Any?): io.reactivex.Single<Any?> = historyRepository.saveAlbum(album).map { tracks }

    /** Stores the tracks themselves, for the sync service and the offline screens. */
    fun downloadTasks(tracks: List<Track>, previous: Any?) = historyRepository.cacheTracks(tracks)

    /** A finished download request is reported for the user when the app syncs users. */
    fun queueDownloads(result: Any?) {
        if (config.syncUserEnabled) userRepository.trackDownload()
    }

    /** In offline mode a loaded album is marked offline, as its tracks are by markTracksCached. */
    fun refreshAlbum(album: Album) {
        if (canSkip()) album.isOffline = true
    }

    fun getHintStatus(): Boolean {
        val preferences = deviceRepository as PreferencesRepositoryImpl
        // Used when nothing is stored under the key, so the hint counts as not shown.
        val fallback: Any = false
        // The stored text is converted according to the requested value type.
        val type: KClass<*> = Boolean::class
        val store = preferences.preferences
        val value: Any? = when (type) {
            // Only the Boolean branch can run because the type is fixed; the others would fail
            // their casts.
            String::class -> store.getString("album_hint_status") as Boolean?
            Boolean::class -> store.getString("album_hint_status")?.let { java.lang.Boolean.parseBoolean(it) }
            Short::class -> store.getString("album_hint_status")?.toShort() as Boolean?
            Int::class -> store.getString("album_hint_status")?.toInt() as Boolean?
            Long::class -> store.getString("album_hint_status")?.toLong() as Boolean?
            Double::class -> store.getString("album_hint_status")?.toDouble() as Boolean?
            Float::class -> store.getString("album_hint_status")?.toFloat() as Boolean?
            else -> store.getString("album_hint_status")?.let {
                store.gson.fromJson(it, Boolean::class.javaObjectType)
            }
        }
        // A stored text other than "true", ignoring case, reads as false.
        return (value ?: fallback) as Boolean
    }
}
