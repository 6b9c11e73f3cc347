/*
 * Read-only Retrofit lookups of stations: one by id, its identifiers and similar stations, a paged
 * listing, trending stations, and the stations of an artist.
 */
package com.galraro.data.station;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.station.model.Station;
import com.galraro.data.station.model.StationIdentifier;
import com.galraro.data.util.PagedResults;

import java.util.List;

public interface StationService {

    @GET("stations/{id}/identifiers")
    Single<List<StationIdentifier>> getStationIdentifiers(@Path("id") int id);

    @GET("stations/{id}")
    Single<Station> getStation(@Path("id") int id);

    /**
     * Only this listing returns PagedResults; the other list calls return a bare List and take no
     * paging arguments.
     */
    @GET("stations")
    Single<PagedResults<Station>> getStations(
            @Query("offset") int offset, @Query("count") int count);

    @GET("stations/{id}/similar")
    Single<List<Station>> getSimilarStations(@Path("id") int id);

    @GET("stations/trending")
    Single<List<Station>> getTrendingStations();

    @GET("artists/{id}/stations")
    Single<List<Station>> getArtistStations(@Path("id") int id);
}
