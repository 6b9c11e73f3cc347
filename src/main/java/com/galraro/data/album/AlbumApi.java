/*
 * Read-only Retrofit calls for albums: lookups by id, paged lists taken as an offset and count
 * window, an artist's albums ordered by a sort string, and a release's tracks and an album's
 * contributors as plain lists.
 */
package com.galraro.data.album;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.album.model.Album;
import com.galraro.data.credits.model.CreditContributor;
import com.galraro.data.track.model.Track;
import com.galraro.data.util.PagedResults;

import java.util.List;

public interface AlbumApi {
    @GET("albums/{id}")
    Single<Album> getAlbum(@Path("id") int albumId);

    @GET("albums/newbydate")
    Single<PagedResults<Album>> getNewAlbums(@Query("offset") int offset, @Query("count") int count);

    @GET("albums/trending")
    Single<PagedResults<Album>> getTrendingAlbums(@Query("offset") int offset, @Query("count") int count);

    /**
     * Sends only the sort type; ArtistApi calls the same path and also sends offset and count.
     */
    @GET("artists/{id}/albums")
    Single<PagedResults<Album>> getArtistAlbums(@Path("id") int artistId, @Query("sortType") String sortType);

    /**
     * The path is under releases, so the id is a release id; type is sent as given.
     */
    @GET("releases/{id}/tracks")
    Single<List<Track>> getReleaseTracks(@Path("id") int releaseId, @Query("type") String type);

    @GET("albums/{id}/contributors")
    Single<List<CreditContributor>> getAlbumContributors(@Path("id") int albumId);
}
