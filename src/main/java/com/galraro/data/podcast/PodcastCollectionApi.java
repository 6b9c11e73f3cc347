/*
 * Retrofit interface for saved podcasts. It reads one podcast's collection context, pages through
 * favourites, and adds or removes a favourite, each returning a Single.
 */
package com.galraro.data.podcast;







import io.reactivex.Single;

import com.galraro.data.podcast.model.Podcast;
import com.galraro.data.podcast.model.response.PodcastContext;
import com.galraro.data.util.PagedResults;

/**
 * Favourite state is changed by retrofit2.http.PUT and retrofit2.http.DELETE on the same path and read back through
 * getPodcastContext.
 */
public interface PodcastCollectionApi {
    @retrofit2.http.GET("podcasts/{id}/context")
    Single<PodcastContext> getPodcastContext(@retrofit2.http.Path("id") int id);

    /**
     * userId is a boxed Integer so it can be null, in which case Retrofit leaves the userId
     * parameter out of the request.
     */
    @retrofit2.http.GET("collection/fav-podcasts")
    Single<PagedResults<Podcast>> getFavouritePodcasts(@retrofit2.http.Query("offset") int offset, @retrofit2.http.Query("count") int count, @retrofit2.http.Query("userId") Integer userId);

    /**
     * The response body is typed as Object, so callers only learn success or failure from the
     * Single.
     */
    @retrofit2.http.PUT("collection/podcasts/{id}")
    Single<Object> addFavouritePodcast(@retrofit2.http.Path("id") int id);

    @retrofit2.http.DELETE("collection/podcasts/{id}")
    Single<Object> removeFavouritePodcast(@retrofit2.http.Path("id") int id);
}
