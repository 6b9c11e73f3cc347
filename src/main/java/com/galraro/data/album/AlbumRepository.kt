package com.galraro.data.album

import app.library.queries.RealmCache
import android.content.Context
import app.network.ArtistReleaseType
import com.galraro.data.track.model.request.TrackRequestType
import app.profile.DispatchAdapter
import app.delegate.ResultMapper
import app.storage2.MediaFileCache
import otp.presenter.TrackMapper
import retrofit2.Retrofit

/*
@localSource backed by @ReleaseApi
@remoteSource backed by @AlbumApi
*/

class AlbumRepository(val context: Context, localRetrofit: Retrofit, remoteRetrofit: Retrofit, val api: RealmCache, mediaCache: MediaFileCache) {

    val localSource: ReleaseApi = localRetrofit.create(ReleaseApi::class.java)
    val remoteSource: AlbumApi = remoteRetrofit.create(AlbumApi::class.java)

    /**
     * Observing reloads the collection release and then flat-maps it through the dispatch adapter.
     */
    fun observeAlbum(id:Int) =
        ad.h_2(localSource.updateCollectionRelease(id), DispatchAdapter(this, 16), 2)

    fun getLocalAlbum(id: Int) =
        remoteSource.getAlbumContributors(id)

    /**
     * Reads the album from the cache unless forceRefresh is set; a refresh, or a cache miss, loads
     * it from the remote source through AlbumDataLoader type 0.
     */
    fun getAlbum(id: Int, forceRefresh: Boolean = false) =
        ad.j(ad.j(io.reactivex.Single.just(forceRefresh), AlbumDataLoader(this, id, 1), 0), AlbumDataLoader(this, id, 0), 2)

    fun getGlobalRecentReleases(page: Int, pageSize: Int) =
        localSource.getGlobalRecentReleases(page, pageSize).map(PagedResultsMapper.resultsMapper)

    fun getGlobalNewReleases(page: Int, pageSize: Int) =
        localSource.getGlobalNewReleases(page, pageSize).map(PagedResultsMapper.resultsMapper)

    fun getFavoriteArtistReleases(page: Int, pageSize: Int, userId: Int?) =
        localSource.getFavoriteArtistReleases(page, pageSize, userId).map(PagedResultsMapper.resultsMapper)

    fun fetchAlbumsById(page: Int, pageSize: Int, releaseType: Int?) =
        localSource.getCollectionReleases(page, pageSize, releaseType).map(PagedResultsMapper.resultsMapper)

    /*
    requests a single-item page and returns only its total
    */
    fun getAlbumsCount() =
        localSource.getCollectionReleases(1, 1, null).map(PagedResultsMapper.totalMapper)

    fun fetchAlbumsByArtist(artistId: Int, combination: ArtistReleaseType?) =
        ad.j(remoteSource.getArtistAlbums(artistId, combination?.type).map(PagedResultsMapper.pageMapper), AlbumCountUpdater(this), 0)

    fun fetchNewAlbums(page: Int, pageSize: Int) =
        ad.j(remoteSource.getNewAlbums(page, pageSize).map(PagedResultsMapper.trackMapper), TrackMapper(this, 13), 0)

    /**
     * Loader type 2 takes the refresh flag path: true throws, false reads tracks from the cache.
     */
    fun getTracks(releaseId: Int, requestType: TrackRequestType) =
        ad.h_2(remoteSource.getReleaseTracks(releaseId, requestType.value), AlbumDataLoader(this, releaseId, 2), 2)

    /** getTracks under the name the album track steps call it by. */
    fun getReleaseTracks(releaseId: Int, requestType: TrackRequestType) = getTracks(releaseId, requestType)

    fun fetchAlbumsPage(page: Int, pageSize: Int) =
        ad.j(remoteSource.getTrendingAlbums(page, pageSize).map(PagedResultsMapper.albumMapper), ResultMapper(this, 20), 0)

    //check if album is favourited
    fun isAlbumFavourited(id: Int) =
        localSource.getReleaseContext(id).map(PagedResultsMapper.favouritedMapper)

    /*
    removes the album from the collection and then broadcasts an album count update
    */
    fun updateAlbumCount(id: Int) =
        ad.h_2(localSource.deleteCollectionRelease(id), AlbumCountUpdater(this), 2)
}
