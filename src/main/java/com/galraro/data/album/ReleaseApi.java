/*
 * Retrofit calls for releases: a release's context, paged global and collection lists, and adding
 * or removing one release in the collection.
 */
package com.galraro.data.album;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.album.model.Release;
import com.galraro.data.album.model.response.AlbumContext;
import com.galraro.data.util.PagedResults;

public interface ReleaseApi {
    @GET("releases/{id}/context")
    Single<AlbumContext> getReleaseContext(@Path("id") int id);

    /**
     * userId is boxed so it can be null, in which case Retrofit leaves it out of the query.
     */
    @GET("collection/releases")
    Single<PagedResults<Release>> getCollectionReleases(@Query("offset") int offset, @Query("count") int count, @Query("userId") Integer userId);

    /**
     * Shares its path with updateCollectionRelease and differs only in the HTTP method; the reply
     * body is read as a plain Object.
     */
    @DELETE("collection/releases/{id}")
    Single<Object> deleteCollectionRelease(@Path("id") int id);

    @PUT("collection/releases/{id}")
    Single<Object> updateCollectionRelease(@Path("id") int id);

    /**
     * Both global lists page with offset and count and take no user, unlike the collection and
     * favourite-artist calls.
     */
    @GET("releases/globalrecent")
    Single<PagedResults<Release>> getGlobalRecentReleases(@Query("offset") int offset, @Query("count") int count);

    @GET("releases/globalnew")
    Single<PagedResults<Release>> getGlobalNewReleases(@Query("offset") int offset, @Query("count") int count);

    /**
     * Releases of the artists the user follows; a null userId reads the signed-in user's.
     */
    @GET("releases/favoriteartists")
    Single<PagedResults<Release>> getFavoriteArtistReleases(@Query("offset") int offset, @Query("count") int count, @Query("userId") Integer userId);
}
