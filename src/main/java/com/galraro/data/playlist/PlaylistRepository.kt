package com.galraro.data.playlist

import retrofit2.Retrofit
import app.playlist.paging.PagedIdLoader
import android.content.Context
import app.queue.ListCombiner
import ad.h_2
import ad.j
import app.storage2.MediaFileCache
import com.galraro.data.playlist.model.request.PlaylistInfo
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.request.TrackRequestType
import app.library.queries.RealmCache
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class PlaylistRepository(val context: Context,
                         playlistRetrofit: Retrofit,
                         queryRetrofit: Retrofit,
                         val storage: RealmCache,
                         val preferences: MediaFileCache) {

    val playlistApi: PlaylistApi = playlistRetrofit.create(PlaylistApi::class.java)
    val trackApi: PlaylistQueryApi = queryRetrofit.create(PlaylistQueryApi::class.java)

    // Maps the fetched page, chains a follow-up load and combines the result with loadedTracks.
    fun loadTracksMerged(playlistId: Int, page: Int, pageSize: Int, loadedTracks: List<Track>) =
            j(h_2(trackApi.getPlaylistTracks(playlistId, page, pageSize)
                    .flatMap(PagedIdLoader(loadedTracks, pageSize, this, playlistId, page)),
                    PlaylistLoader(this, playlistId, 4), 2),
                    ListCombiner(3, loadedTracks), 2)

    /**
     * Order matters: results are extracted, passed to the count updater, then marked as owned, so
     * the updater sees the unmarked items.
     */
    fun fetchPlaylists(playlistId: Int, page: Int, type: TrackRequestType) =
            playlistApi.getPlaylists(playlistId, page, type.value)
                    .map(PlaylistMapper.PLAYLIST_RESULTS)
                    .flatMap { PlaylistCountUpdater(this, 2).apply(it) as io.reactivex.Single<Any> }
                    .map(PlaylistMapper.OWNED_PLAYLISTS)

    /** The number of the user's own playlists: page 1 asked with one item, only for its total. */
    fun getPlaylists() = playlistApi.getPlaylists(1, 1, TrackRequestType.ALL.value).map(PlaylistMapper.PAGE_TOTAL)

    /**
     * Requests one item of page 1 only to read the total count, not the tracks.
     */
    fun getPlaylistCount(id: Int) =
            trackApi.getVerifiedUserPlaylists(id, 1, 1).map(PlaylistMapper.TRACK_TOTAL).map { it as Int }

    /**
     * Page size is fixed at 10, independent of any caller setting.
     */
    fun getProfilePlaylists(id: Int, page: Int) =
            trackApi.getVerifiedUserPlaylists(id, page, 10).map(PlaylistMapper.PLAYLIST_PAGE_RESULTS)
                    .flatMap { playlists -> PlaylistActions(this, 3).apply(playlists!!) as io.reactivex.Single<*> }

    @Suppress("UNCHECKED_CAST")
    fun getPlaylistTracks(id: Int, page: Int, pageSize: Int) =
            trackApi.getPlaylistTracks(id, page, pageSize)
                    .map(PlaylistMapper.RESULTS_PAGE) as io.reactivex.Single<List<Track>>

    fun fetchPlaylistTracks(playlistId: Int, page: Int, type: TrackRequestType) =
            trackApi.getTrendingPlaylists(playlistId, page, type.value)
                    .map(PlaylistMapper.TRACK_LIST_RESULTS)
                    .flatMap { PlaylistFetchFunction(this, 2).apply(it) as io.reactivex.Single<Any> }

    /**
     * Fetches and caches the playlist, from the track API when internalTrigger is set; a failed
     * fetch is tried once more through PlaylistErrorFallback.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPlaylist(id: Int, internalTrigger: Boolean = false): io.reactivex.Single<com.galraro.data.playlist.model.Playlist> =
            j(j(if (internalTrigger) trackApi.getPlaylist(id) else playlistApi.getPlaylist(id),
                    PlaylistFetchFunction(this, 0), 0),
                    PlaylistErrorFallback(internalTrigger, this, id), 2) as io.reactivex.Single<com.galraro.data.playlist.model.Playlist>

    fun isFavourited(playlistId: Int) =
            playlistApi.getPlaylistContext(playlistId)
                    .map(PlaylistMapper.FAVOURITED)

    /**
     * Only IsPublic is set; the other PlaylistInfo fields stay null.
     */
    fun setPlaylistPublic(playlistId: Int, isPublic: Boolean) =
            playlistApi.updatePlaylist(playlistId, PlaylistInfo(isPublic = isPublic))
                    .map(PlaylistActions(this, 4))

    /**
     * Uploads the picked cover image as the playlist's "image" part; no language is sent.
     */
    fun updateCover(playlistId: Int, image: ByteArray, fileName: String, mimeType: String) =
            playlistApi.uploadCoverImage(playlistId, null,
                    MultipartBody.Part.createFormData("image", fileName, image.toRequestBody(mimeType.toMediaTypeOrNull())))

    fun removeCover(playlistId: Int) = playlistApi.deleteCoverImage(playlistId, null)

    /**
     * The cover removed under the name the playlist sheet calls it by when a playlist's changed
     * tracks leave none to build the collage from (PlaylistCallbackLambda 2; with tracks left it
     * loads the first four for a new collage instead).
     */
    fun getPlaylistTrack(playlistId: Int) = removeCover(playlistId)

    /** The playlist with its details, as the rename option reads it. */
    fun getPlaylistDetails(id: Int) = getPlaylist(id)

    /** Uploads a picked cover image (the playlist sheet's upload step). */
    fun uploadPlaylistImage(playlistId: Int, image: ByteArray, fileName: String, mimeType: String) =
            updateCover(playlistId, image, fileName, mimeType)

    /** The removed tracks leave the playlist's stored download too (the local store's product). */
    fun deleteLocalTracks(playlistId: Int, trackIds: List<Int>) =
            storage.getProductTracks(playlistId, com.galraro.data.realm.model.ProductType.PLAYLIST.value, trackIds)
}
