/*
 * Retrofit endpoints for station playback and the user's station collection: station context and
 * tracks, extras around the current track, collection add and remove, votes, and creating a
 * station from a seed. Each method returns a Single that sends its request when subscribed.
 * Nullable Integer and String query arguments are dropped from the URL when null, while int and
 * boolean ones are always sent.
 */
package com.galraro.data.station;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.station.model.LikedTrack;
import com.galraro.data.station.model.Station;
import com.galraro.data.station.model.StationTrack;
import com.galraro.data.station.model.StationVote;
import com.galraro.data.station.model.Vote;
import com.galraro.data.station.model.response.Stakkar;
import com.galraro.data.station.model.response.StationContext;
import com.galraro.data.station.model.response.TrackExtras;
import com.galraro.data.util.PagedResults;

import java.util.List;

public interface StationActionService {

    @GET("stations/{id}/context")
    Single<StationContext> getStationContext(@Path("id") int stationId);

    /**
     * A POST with no body; count and trackHash travel in the query string, and a null trackHash
     * leaves that parameter out.
     */
    @POST("stations/{id}/gettracks")
    Single<List<StationTrack>> getStationTracks(
            @Path("id") int id, @Query("count") int count, @Query("trackHash") String trackHash);

    @GET("stakkars/{id}")
    Single<Stakkar> getStakkar(@Path("id") int id);

    /**
     * Either neighbour track id can be null to omit it, as can adProvider and tritonLsid, while
     * includeAds is primitive and always sent, even as false.
     */
    @GET("stations/{id}/trackextras")
    Single<TrackExtras> getTrackExtras(
            @Path("id") int stationId,
            @Query("deviceId") int deviceId,
            @Query("nextTrackId") Integer nextTrackId,
            @Query("previousTrackId") Integer previousTrackId,
            @Query("includeAds") boolean includeAds,
            @Query("adProvider") String adProvider,
            @Query("tritonLsid") String tritonLsid);

    @POST("stations/{id}/getsynctracks")
    Single<List<StationTrack>> getSyncTracks(@Path("id") int id);

    @GET("users/me/recommendedstations")
    Single<PagedResults<Station>> getRecommendedStations(@Query("offset") int offset,
                                                      @Query("count") int count);

    @GET("collection/stations")
    Single<PagedResults<Station>> getCollectionStations(@Query("offset") int offset,
                                                     @Query("count") int count,
                                                     @Query("userId") Integer userId);

    /**
     * PUT and DELETE on the same path add and remove a collection station; the Object type leaves
     * the reply body untyped for callers.
     */
    @PUT("collection/stations/{id}")
    Single<Object> updateCollectionStation(@Path("id") int stationId);

    @DELETE("collection/stations/{id}")
    Single<Object> removeCollectionStation(@Path("id") int stationId);

    //region Vote
    @GET("stations/{id}/tracks")
    Single<List<LikedTrack>> getStationLikedTracks(@Path("id") int stationId,
                                                @Query("userId") int userId,
                                                @Query("voteType") String voteType);

    @DELETE("stations/{id}/votes")
    Single<Object> deleteStationVotes(@Path("id") int id);

    /**
     * The votes list is serialized as the request body by the configured converter; the reply is a
     * list of StationVote.
     */
    @PUT("stations/{id}/vote")
    Single<List<StationVote>> voteStation(@Path("id") int id, @Body List<Vote> votes);
    //endregion

    //region Station
    @POST("stations/addbyseed")
    Single<Station> addStationBySeed(@Query("id") int seedId,
                                  @Query("type") String type);
    //endregion
}
