/*
 * Retrofit calls for a user's followed artists: paged followed and recommended lists, following or
 * unfollowing many artists at once by id list, changing or removing a single follow by its id,
 * reading an artist's context, and clearing votes for an artist.
 */
package com.galraro.data.artist;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.artist.model.Artist;
import com.galraro.data.artist.model.response.ArtistContext;
import com.galraro.data.util.PagedResults;

import java.util.List;

public interface CollectionArtistApi {
    @GET("collection/followedartists")
    Single<PagedResults<Artist>> getFollowedArtists(@Query("offset") int offset,
                                                             @Query("count") int count,
                                                             @Query("userId") Integer userId);

    /**
     * The artist ids go in the request body as a list.
     */
    @PUT("collection/follow-artists")
    Single<Object> followArtists(@Body List<Integer> artistIds);

    @HTTP(hasBody = true, method = "DELETE", path = "collection/unfollow-artists")
    Single<Object> unfollowArtists(@Body List<Integer> artistIds);

    /**
     * Takes a follow id; unfollowArtist below uses the same path with DELETE.
     */
    @PUT("collection/followedartists/{id}")
    Single<Object> updateFollowedArtist(@Path("id") int followId);

    @GET("users/me/recommendedartist")
    Single<PagedResults<Artist>> getRecommendedArtists(@Query("offset") int offset,
                                                                @Query("count") int count);

    @GET("artists/{id}/context")
    Single<ArtistContext> getArtistContext(@Path("id") int artistId);

    /**
     * Both values go in the query string; the POST sends no body.
     */
    @POST("stations/clearartistvotes")
    Single<Object> clearArtistVotes(@Query("artistId") int artistId, @Query("voteType") String voteType);

    @DELETE("collection/followedartists/{id}")
    Single<Object> unfollowArtist(@Path("id") int followId);
}
