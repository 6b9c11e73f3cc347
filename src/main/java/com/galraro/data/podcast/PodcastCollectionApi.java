package com.galraro.data.podcast;

import Fe.DELETE;
import Fe.GET;
import Fe.PUT;
import Fe.Path;
import Fe.Query;

import Qc.k_2;

import com.galraro.data.podcast.model.Podcast;
import com.galraro.data.podcast.model.response.PodcastContext;
import com.galraro.data.util.PagedResults;

/**
 * Favourite state is changed by PUT and DELETE on the same path and read back through
 * getPodcastContext.
 */
interface PodcastCollectionApi {
    @GET("podcasts/{id}/context")
    k_2<PodcastContext> getPodcastContext(@Path("id") int id);

    /**
     * userId is a boxed Integer, so it can be null.
     */
    @GET("collection/fav-podcasts")
    k_2<PagedResults<Podcast>> getFavouritePodcasts(@Query("offset") int offset, @Query("count") int count, @Query("userId") Integer userId);

    @PUT("collection/podcasts/{id}")
    k_2<Object> addFavouritePodcast(@Path("id") int id);

    @DELETE("collection/podcasts/{id}")
    k_2<Object> removeFavouritePodcast(@Path("id") int id);
}
