/*
 * Retrofit calls for data about single tracks: lyrics, chord charts, closed captions,
 * contributors, play counts and related or recommended tracks, each returning an RxJava Single.
 * Most are keyed by the numeric track id in the path, but getLyricsByCountry takes the id as a
 * string. Batch calls send a list of ids, either as a JSON body or as a repeated query parameter.
 */
package com.galraro.data.track;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.credits.model.CreditContributor;
import com.galraro.data.track.model.Track;
import com.galraro.data.track.model.response.RawClosedCaptionsString;
import com.galraro.data.track.model.response.RawLyricString;
import com.galraro.data.track.model.response.TrackPlayCounts;

import java.util.List;

public interface TrackApi {
    @GET("songs/{id}/lyrics")
    Single<RawLyricString> getLyrics(@Path("id") int id);

    /**
     * Uses the same endpoint as getLyrics with country and source added as query parameters, and a
     * null value is left out of the URL.
     */
    @GET("songs/{id}/lyrics")
    Single<RawLyricString> getLyricsByCountry(@Path("id") String id, @Query("country") String country, @Query("source") String source);

    @GET("songs/{id}/chord-chart")
    Single<RawLyricString> getChordChart(@Path("id") int id);

    @GET("tracks/{id}/closed-captions")
    Single<RawClosedCaptionsString> getClosedCaptions(@Path("id") int id, @Query("language") String language);

    /**
     * Sends no type parameter, unlike getTrackOfType, which asks for a given content type.
     */
    @GET("tracks/{id}")
    Single<Track> get(@Path("id") int id);

    /** The track as the given content type (audio or video) asks for it. */
    @GET("tracks/{id}")
    Single<Track> getTrackOfType(@Path("id") int id, @Query("type") String contentType);

    @GET("tracks/{id}/contributors")
    Single<List<CreditContributor>> getContributors(@Path("id") int id);

    /**
     * Posts the ids as a JSON array and gets back a list of integers.
     */
    @POST("tracks/validatetracks")
    Single<List<Integer>> validateTracks(@Body List<Integer> ids);

    @GET("tracks/{id}/counts")
    Single<TrackPlayCounts> getPlayCounts(@Path("id") int id);

    @GET("tracks/{id}/similar")
    Single<List<Track>> getSimilarTracks(@Path("id") int id, @Query("type") String type);

    @POST("tracks/recommended")
    Single<List<Track>> getRecommendedTracks(@Body List<Integer> ids);

    /**
     * Retrofit expands the list into one ids parameter per element, so a list of 3 ids sends ids
     * three times and an empty list sends none.
     */
    @GET("tracks/iq-recommendation")
    Single<List<Track>> getIqRecommendations(@Query("ids") List<Integer> recentTrackIds);
}
