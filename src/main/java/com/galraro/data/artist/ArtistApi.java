/*
 * Retrofit calls for artist data: a profile, similar and trending artists, play counts, the albums
 * an artist appears on or owns, and the artist's songs. Paged calls take an offset and count
 * window; list calls return everything in one reply. Sort and type choices are passed as plain
 * strings.
 */
package com.galraro.data.artist;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.album.model.Album;
import com.galraro.data.album.model.Release;
import com.galraro.data.artist.model.Artist;
import com.galraro.data.artist.model.ArtistPlayCount;
import com.galraro.data.artist.model.response.ArtistProfile;
import com.galraro.data.track.model.PrimaryTrack;
import com.galraro.data.util.PagedResults;

import java.util.List;

public interface ArtistApi {
    @GET("artists/{id}")
    Single<ArtistProfile> getArtistProfile(@Path("id") int artistId);

    @GET("artists/{id}/similar")
    Single<List<Artist>> getSimilarArtists(@Path("id") int id);

    /**
     * Pages hold ArtistProfile objects, not Artist objects as the trending and similar calls
     * return.
     */
    @GET("artists/all")
    Single<PagedResults<ArtistProfile>> getAllArtists(@Query("offset") int offset, @Query("count") int count);

    /**
     * The station id is sent as the "id" query parameter, not as a path segment.
     */
    @GET("stations/stationtrendingartists")
    Single<List<Artist>> getStationTrendingArtists(@Query("id") int stationId);

    /**
     * New releases of the artists the user played lately.
     */
    @GET("releases/recentplay")
    Single<List<Release>> getRecentPlayReleases();

    /**
     * Path is keyed by artist id and returns a single ArtistPlayCount object.
     */
    @GET("artists/{id}/counts")
    Single<ArtistPlayCount> getArtistPlayCounts(@Path("id") int id);

    @GET("artists/trending")
    Single<PagedResults<Artist>> getTrendingArtists(@Query("offset") int offset, @Query("count") int count);

    /**
     * Unlike getArtistAlbums below, this takes no offset or count, so the server decides the page.
     */
    @GET("artists/{id}/appearson")
    Single<PagedResults<Album>> getArtistAppearances(@Path("id") int artistId, @Query("sortType") String sortType);

    /**
     * Same path as AlbumApi.getArtistAlbums, with offset and count added to choose the page.
     */
    @GET("artists/{id}/albums")
    Single<PagedResults<Album>> getArtistAlbums(@Path("id") int artistId,
                                                          @Query("sortType") String sortType,
                                                          @Query("offset") int offset,
                                                          @Query("count") int count);

    /**
     * releasedInDays is boxed so it can be null, in which case Retrofit leaves it out of the
     * query; the other parameters are always sent.
     */
    @GET("artists/{id}/songs")
    Single<PagedResults<PrimaryTrack>> getArtistSongs(@Path("id") int artistId,
                                                               @Query("offset") int offset,
                                                               @Query("count") int count,
                                                               @Query("type") String type,
                                                               @Query("sortType") String sortType,
                                                               @Query("releasedInDays") Integer releasedInDays);
}
