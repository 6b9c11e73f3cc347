/*
 * Declares read-only podcast endpoints as a Retrofit interface. Each method issues one GET and
 * delivers the parsed body, or an error, through an RxJava Single. Paged calls take offset and
 * count query parameters and wrap their items in PagedResults. Single-item calls return bare
 * objects, and the similar-podcast call returns a plain list.
 */
package com.galraro.data.podcast;





import io.reactivex.Single;

import com.galraro.data.podcast.model.Episode;
import com.galraro.data.podcast.model.Podcast;
import com.galraro.data.podcast.model.PodcastHost;
import com.galraro.data.podcast.model.PodcastHostInfo;
import com.galraro.data.util.PagedResults;

import java.util.List;

public interface PodcastApi {
    @retrofit2.http.GET("podcasts/trending")
    Single<PagedResults<Podcast>> getTrendingPodcasts(@retrofit2.http.Query("offset") int offset, @retrofit2.http.Query("count") int count);

    /**
     * from is sent as a raw query string; its format is chosen by the caller and is not checked
     * here.
     */
    @retrofit2.http.GET("podcasts/new")
    Single<PagedResults<Podcast>> getNewPodcasts(@retrofit2.http.Query("from") String from, @retrofit2.http.Query("offset") int offset, @retrofit2.http.Query("count") int count);

    @retrofit2.http.GET("authors/{id}")
    Single<PodcastHost> getAuthor(@retrofit2.http.Path("id") int id);

    /**
     * The path placeholder is named id while the Java parameter is authorId; Retrofit binds by the
     * annotation value, so the parameter name can change freely.
     */
    @retrofit2.http.GET("authors/{id}/channels")
    Single<PagedResults<Podcast>> getAuthorChannels(@retrofit2.http.Path("id") int authorId, @retrofit2.http.Query("offset") int offset, @retrofit2.http.Query("count") int count);

    @retrofit2.http.GET("authors/{id}/episodes")
    Single<PagedResults<Episode>> getAuthorEpisodes(@retrofit2.http.Path("id") int authorId, @retrofit2.http.Query("offset") int offset, @retrofit2.http.Query("count") int count);

    @retrofit2.http.GET("podcasts/authors")
    Single<PagedResults<PodcastHostInfo>> getPodcastAuthors(@retrofit2.http.Query("offset") int offset, @retrofit2.http.Query("count") int count);

    @retrofit2.http.GET("podcasts/{id}/channel")
    Single<Podcast> getPodcast(@retrofit2.http.Path("id") int id);

    /**
     * isAscending is a String sent under sortBy exactly as given, so the caller picks its text; a
     * null value makes Retrofit drop the parameter from the URL.
     */
    @retrofit2.http.GET("podcasts/{id}/episodes")
    Single<PagedResults<Episode>> getPodcastEpisodes(@retrofit2.http.Path("id") int id, @retrofit2.http.Query("offset") int offset, @retrofit2.http.Query("count") int count, @retrofit2.http.Query("sortBy") String isAscending);

    /**
     * Uses the singular episode segment under podcasts/{id}, separate from the paged episodes list
     * above.
     */
    @retrofit2.http.GET("podcasts/{id}/episode")
    Single<Episode> getPodcastEpisode(@retrofit2.http.Path("id") int id);

    /**
     * Returns an unpaged List, so no offset or count is sent.
     */
    @retrofit2.http.GET("podcasts/{id}/similar")
    Single<List<Podcast>> getSimilarPodcasts(@retrofit2.http.Path("id") int id);
}
