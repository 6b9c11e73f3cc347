package com.galraro.data.station;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import Qc.k_2;

import com.galraro.data.station.model.Station;
import com.galraro.data.station.model.StationIdentifier;
import com.galraro.data.util.PagedResults;

import java.util.List;

/**
 * Station read endpoints; station and artist ids go into the path as ints.
 */
interface StationService {

    @GET("stations/{id}/identifiers")
    k_2<List<StationIdentifier>> getStationIdentifiers(@Path("id") int id);

    @GET("stations/{id}")
    k_2<Station> getStation(@Path("id") int id);

    /**
     * Paged list; offset and count are always sent.
     */
    @GET("stations")
    k_2<PagedResults<Station>> getStations(
            @Query("offset") int offset, @Query("count") int count);

    @GET("stations/{id}/similar")
    k_2<List<Station>> getSimilarStations(@Path("id") int id);

    @GET("stations/trending")
    k_2<List<Station>> getTrendingStations();

    /**
     * Sits on the artists path but returns stations, looked up by artist id.
     */
    @GET("artists/{id}/stations")
    k_2<List<Station>> getArtistStations(@Path("id") int id);
}
