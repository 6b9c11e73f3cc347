/*
 * Manages the user's track collection: a paged and filterable listing, adding or removing a track
 * by id with PUT and DELETE, and fetching a track's context.
 */
package com.galraro.data.track;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.track.model.Track;
import com.galraro.data.track.model.response.TrackContext;
import com.galraro.data.util.PagedResults;

public interface TrackCollectionApi {
    /**
     * filter is sent as the type query parameter, and offset and count set the page window.
     */
    @GET("collection/tracks")
    Single<PagedResults<Track>> getCollectionTracks(@Query("offset") int offset, @Query("count") int count, @Query("type") String filter);

    @PUT("collection/tracks/{id}")
    Single<Object> addTrackToCollection(@Path("id") int id);

    @DELETE("collection/tracks/{id}")
    Single<Object> removeTrackFromCollection(@Path("id") int id);

    @GET("tracks/{id}/context")
    Single<TrackContext> getTrackContext(@Path("id") int trackId);
}
