package app.sync2

import app.galsalin.AppConfig
import g8.AnalyticsContext
import g8.DeviceRepository
import repositories.MediaRepository
import com.galraro.data.user.UserRepository
import app.storage2.MediaFileCache
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.profile.ProfileRepository
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserRepository as UserManager
import player.settings.PlayerSettings

class TrackCacher(
    val playlists: PlaylistRepository,
    val connectivity: PlayerSettings,
    val pages: DeviceRepository,
    val catalog: AnalyticsContext,
    val userStore: UserRepository,
    val session: AuthRepository,
    profile: ProfileRepository,
    val downloads: MediaRepository,
    val cache: MediaFileCache,
    val offlineStore: AppConfig,
) {
    /**
     * With no user signed in the tier is 0.
     */
    val contentTier: Int get() = (userStore as UserManager).currentUser?.contentTier ?: 0
    val isOffline: Boolean get() = connectivity.isOffline()

    /** The local store (the component's RealmCache), as the playlist screen's offline reads name it. */
    val store: app.library.queries.RealmCache get() = catalog as app.library.queries.RealmCache

    fun getTracksByIds(trackIds: List<Int>) = store.getTracksByIds(trackIds)

    /** The playlist's downloaded tracks, as stored for it. */
    fun getPlaylistTracks(playlistId: Int) =
        store.getPlaylistTracks(playlistId).flatMap { product -> store.getTracksByIds(product.trackProductIds) }

    /**
     * The playlist download's first step: with [limit] on, the tracks pass only within the
     * download limit (checkDownloadLimit).
     */
    fun limitTracks(tracks: List<Track>, limit: Boolean): io.reactivex.Single<List<Track>> =
        if (!limit) io.reactivex.Single.just(tracks) else store.checkDownloadLimit(tracks.size, userStore).map { tracks }

    /** Stores the tracks as the playlist's downloads, stamped now; the tracks are passed on. */
    fun captureOffline(playlist: com.galraro.data.playlist.model.Playlist, tracks: List<Track>) =
        store.saveProduct(playlist.id, com.galraro.data.realm.model.ProductType.PLAYLIST.value, tracks.map { it.id }, System.currentTimeMillis())
            .map { tracks }

    /** Stores the playlist itself (name, cover) for offline use. */
    fun cachePlaylistCover(playlist: com.galraro.data.playlist.model.Playlist) = store.savePlaylist(playlist)

    /** Stores the tracks themselves, for the sync service and the offline screens. */
    fun captureCachedTracks(tracks: List<Track>) = store.cacheTracks(tracks)

    /** A finished download request is reported once per session ("Download for offline play"). */
    fun syncDevice() = userStore.trackDownload()

    /**
     * Changes each track in place and returns the same objects in a new list.
     */
    fun markTracks(tracks: List<Track>): ArrayList<Track> {
        return tracks.map { track ->
            val cached = cache.findMediaUri(track.id) != null
            track.isCached = cached
            val downloaded = cache.isDownloaded(track.id)
            track.isDownloaded = downloaded
            // Offline, only downloaded tracks can be played.
            if (isOffline && !downloaded) {
                // allowStream is only ever cleared here, never set back to true, so a value
                // already false stays false when the device goes online.
                track.allowStream = false
            }
            track
        }.let { ArrayList(it) }
    }

    /**
     * Takes the playlist out of the collection when it is in it, else adds it; either request
     * broadcasts the playlist count change.
     */
    fun syncFavourites(playlistId: Int): io.reactivex.Single<*> =
        playlists.isFavourited(playlistId).flatMap { favourited ->
            if (favourited == true) ad.h_2(playlists.playlistApi.removeFromCollection(playlistId), com.galraro.data.playlist.PlaylistCountUpdater(playlists, 3), 2)
            else ad.h_2(playlists.playlistApi.addToCollection(playlistId), com.galraro.data.playlist.PlaylistCountUpdater(playlists, 0), 2)
        }

    /**
     * A downloaded playlist's sync: its current tracks are fetched and stored as its downloads,
     * stamped now, for the sync service; the tracks are passed on.
     */
    @Suppress("UNCHECKED_CAST")
    fun downloadTracks(product: com.galraro.data.realm.model.roProduct): io.reactivex.Single<List<Track>> =
        (playlists.loadTracksMerged(product.productId, 1, 99, ArrayList()) as io.reactivex.Single<List<Track>>).flatMap { tracks ->
            store.saveProduct(product.productId, com.galraro.data.realm.model.ProductType.PLAYLIST.value, tracks.map { it.id }, System.currentTimeMillis())
                .map { tracks }
        }

    /** After tracks left the playlist, its download is marked as not synced (sync date -1) so the sync service fetches it again. */
    fun syncPlaylist(playlistId: Int) =
        store.getDownloadedProduct(playlistId, com.galraro.data.realm.model.ProductType.PLAYLIST.value, -1L)

    /** Library sync: the collected playlist (by its English name) is sent to Adex as followed, for the signed-in user. */
    fun uploadLibrary(name: String) = sendPlaylistFollow(name, 0)

    /** Library sync: the playlist taken out of the collection is sent to Adex as unfollowed. */
    fun deleteUploadedLibrary(name: String) = sendPlaylistFollow(name, 1)

    /** Sent only with the user's consent (getAdvertisingIdIfConsented fails without it). */
    private fun sendPlaylistFollow(name: String, mode: Int): io.reactivex.Single<*> {
        val adex = downloads as com.galraro.data.adex.AdexRepository
        val userId = userStore.currentUser?.userId ?: 0
        return ad.j(adex.getAdvertisingIdIfConsented(), com.galraro.data.adex.PlaylistFollowRequest(adex, name, userId, mode), 0)
    }
}
