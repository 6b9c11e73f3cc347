package com.galraro.data.podcast;

import Fe.GET;
import Fe.Path;
import Fe.Query;

import Qc.k_2;

import com.galraro.data.podcast.model.Episode;
import com.galraro.data.podcast.model.Podcast;
import com.galraro.data.podcast.model.PodcastHost;
import com.galraro.data.podcast.model.PodcastHostInfo;
import com.galraro.data.util.PagedResults;

import java.util.List;

/**
 * Paged endpoints take offset and count as query parameters and wrap results in PagedResults; only
 * getSimilarPodcasts returns a plain list.
 */
interface PodcastApi {
    @GET("podcasts/trending")
    k_2<PagedResults<Podcast>> getTrendingPodcasts(@Query("offset") int offset, @Query("count") int count);

    /**
     * The from value is sent unchanged as the "from" query parameter.
     */
    @GET("podcasts/new")
    k_2<PagedResults<Podcast>> getNewPodcasts(@Query("from") String from, @Query("offset") int offset, @Query("count") int count);

    @GET("authors/{id}")
    k_2<PodcastHost> getAuthor(@Path("id") int id);

    @GET("authors/{id}/channels")
    k_2<PagedResults<Podcast>> getAuthorChannels(@Path("id") int authorId, @Query("offset") int offset, @Query("count") int count);

    @GET("authors/{id}/episodes")
    k_2<PagedResults<Episode>> getAuthorEpisodes(@Path("id") int authorId, @Query("offset") int offset, @Query("count") int count);

    @GET("podcasts/authors")
    k_2<PagedResults<PodcastHostInfo>> getPodcastAuthors(@Query("offset") int offset, @Query("count") int count);

    @GET("podcasts/{id}/channel")
    k_2<Podcast> getPodcast(@Path("id") int id);

    /**
     * Despite its name, isAscending is a String sent as the "sortBy" query parameter, not a
     * boolean.
     */
    @GET("podcasts/{id}/episodes")
    k_2<PagedResults<Episode>> getPodcastEpisodes(@Path("id") int id, @Query("offset") int offset, @Query("count") int count, @Query("sortBy") String isAscending);

    /**
     * The single path id is sent to "podcasts/{id}/episode", distinct from the paged "episodes"
     * listing above.
     */
    @GET("podcasts/{id}/episode")
    k_2<Episode> getPodcastEpisode(@Path("id") int id);

    @GET("podcasts/{id}/similar")
    k_2<List<Podcast>> getSimilarPodcasts(@Path("id") int id);
}
