/*
 * Declares the Retrofit endpoints for catalogue search: a multi-type search with fifteen fixed
 * "types" slots, one per-kind search for each result kind, an advanced song filter and a
 * trending-artist list. Each call returns a Single that sends its request when subscribed, and
 * each new subscription sends it again. The per-kind methods share one shape: the term goes out as
 * "q", and offset and count are primitive ints, so both are sent on every request, zero included.
 */
package com.galraro.data.search;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.galraro.data.search.model.response.ElasticSearchResult;
import com.galraro.data.search.model.response.ElasticSongSearchResult;
import com.galraro.data.util.PagedResults;

import java.util.List;

import io.reactivex.Single;

/**
 * Retrofit search endpoints. Each method builds one HTTP request relative to the base URL; the
 * return type Single wraps the call.
 */
public interface SearchService {

    // Every non-null item is sent as its own "types" query parameter.
    @GET("search")
    Single<List<ElasticSearchResult>> searchByTypes(
            @Query("q") String term,
            @Query("types") String item1,
            @Query("types") String item2,
            @Query("types") String item3,
            @Query("types") String item4,
            @Query("types") String item5,
            @Query("types") String item6,
            @Query("types") String item7,
            @Query("types") String item8,
            @Query("types") String item9,
            @Query("types") String item10,
            @Query("types") String item11,
            @Query("types") String item12,
            @Query("types") String item13,
            @Query("types") String item14,
            @Query("types") String item15);

    /**
     * Returns a bare List rather than PagedResults, so no total count comes back with a page; the
     * per-kind methods below all share this shape.
     */
    @GET("search/songs")
    Single<List<ElasticSearchResult>> searchSongs(@Query("q") String term,
                                               @Query("offset") int offset,
                                               @Query("count") int count);

    /**
     * A null term drops the "q" parameter entirely, whereas an empty string is still sent as "q="
     * with no value.
     */
    @GET("search/episodes")
    Single<List<ElasticSearchResult>> searchEpisodes(@Query("q") String term,
                                                  @Query("offset") int offset,
                                                  @Query("count") int count);

    @GET("search/channels")
    Single<List<ElasticSearchResult>> searchChannels(@Query("q") String term,
                                                  @Query("offset") int offset,
                                                  @Query("count") int count);

    /**
     * Paths carry no leading slash, so they resolve under the base URL's own path; a leading slash
     * would drop that path and start from the host root.
     */
    @GET("search/live-channels")
    Single<List<ElasticSearchResult>> searchLiveChannels(@Query("q") String term,
                                                      @Query("offset") int offset,
                                                      @Query("count") int count);

    @GET("search/live-shows")
    Single<List<ElasticSearchResult>> searchLiveShows(@Query("q") String term,
                                                   @Query("offset") int offset,
                                                   @Query("count") int count);


    @GET("search/stations")
    Single<List<ElasticSearchResult>> searchStations(@Query("q") String term,
                                                  @Query("offset") int offset,
                                                  @Query("count") int count);

    @GET("search/audiobooks")
    Single<List<ElasticSearchResult>> searchAudiobooks(@Query("q") String term,
                                                    @Query("offset") int offset,
                                                    @Query("count") int count);

    @GET("search/audiobook-authors")
    Single<List<ElasticSearchResult>> searchAudiobookAuthors(@Query("q") String term,
                                                          @Query("offset") int offset,
                                                          @Query("count") int count);

    @GET("search/albums")
    Single<List<ElasticSearchResult>> searchAlbums(@Query("q") String term,
                                                @Query("offset") int offset,
                                                @Query("count") int count);

    @GET("search/playlists")
    Single<List<ElasticSearchResult>> searchPlaylists(@Query("q") String term,
                                                   @Query("offset") int offset,
                                                   @Query("count") int count);

    @GET("search/artists")
    Single<List<ElasticSearchResult>> searchArtists(@Query("q") String term,
                                                 @Query("offset") int offset,
                                                 @Query("count") int count);

    @GET("search/videos")
    Single<List<ElasticSearchResult>> searchVideos(@Query("q") String term,
                                                @Query("offset") int offset,
                                                @Query("count") int count);

    @GET("search/authors")
    Single<List<ElasticSearchResult>> searchAuthors(@Query("q") String term,
                                                 @Query("offset") int offset,
                                                 @Query("count") int count);

    @GET("search/users")
    Single<List<ElasticSearchResult>> searchUsers(@Query("q") String term,
                                               @Query("offset") int offset,
                                               @Query("count") int count);

    /**
     * Every filter is optional on the wire except isNewRelease, offset and count. Null Strings and
     * Integers are left out of the URL, but the primitive boolean always goes out, so false is
     * sent rather than omitted. Paging uses "filter.offset" and "filter.count", not the bare names
     * the other methods use. The reply is PagedResults of song-specific results rather than a
     * plain list.
     */
    @GET("search/songs/advanced")
    Single<PagedResults<ElasticSongSearchResult>> searchSongsAdvanced(
            @Query("filter.name") String trackName,
            @Query("filter.artistName") String artistName,
            @Query("filter.thematic") String thematic,
            @Query("filter.tags") String tags,
            @Query("filter.releaseDecade") Integer decade,
            @Query("filter.newReleasesOnly") boolean isNewRelease,
            @Query("filter.tempoMin") Integer tempoMin,
            @Query("filter.tempoMax") Integer tempoMax,
            @Query("filter.offset") int offset,
            @Query("filter.count") int count
    );

    /**
     * Needs no search term; the reply is a list of plain strings rather than search result
     * objects.
     */
    @GET("search/trending/artists")
    Single<List<String>> getTrendingArtists(@Query("count") int count);
}
