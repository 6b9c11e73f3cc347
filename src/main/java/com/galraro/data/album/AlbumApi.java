package com.galraro.data.album;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import Qc.k_2;

import com.galraro.data.album.model.Album;
import com.galraro.data.credits.model.CreditContributor;
import com.galraro.data.track.model.Track;
import com.galraro.data.util.PagedResults;

import java.util.List;

/**
 * Retrofit service for album and release lookups; list endpoints page with offset and count.
 */
interface AlbumApi {
    @GET("albums/{id}")
    k_2<Album> getAlbum(@Path("id") int albumId);

    @GET("albums/newbydate")
    k_2<PagedResults<Album>> getNewAlbums(@Query("offset") int offset, @Query("count") int count);

    @GET("albums/trending")
    k_2<PagedResults<Album>> getTrendingAlbums(@Query("offset") int offset, @Query("count") int count);

    /**
     * Unlike the ArtistApi method of the same path, this one sends no offset or count.
     */
    @GET("artists/{id}/albums")
    k_2<PagedResults<Album>> getArtistAlbums(@Path("id") int artistId, @Query("sortType") String sortType);

    /**
     * Tracks come as a plain list, not wrapped in PagedResults.
     */
    @GET("releases/{id}/tracks")
    k_2<List<Track>> getReleaseTracks(@Path("id") int releaseId, @Query("type") String type);

    @GET("albums/{id}/contributors")
    k_2<List<CreditContributor>> getAlbumContributors(@Path("id") int albumId);
}
