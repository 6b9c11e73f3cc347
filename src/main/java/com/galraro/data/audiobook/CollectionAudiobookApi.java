package com.galraro.data.audiobook;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import Qc.k_2;

import com.galraro.data.audiobook.model.Audiobook;
import com.galraro.data.audiobook.model.response.AudiobookContext;
import com.galraro.data.util.PagedResults;

/**
 * Retrofit service for the user's saved audiobooks.
 */
interface CollectionAudiobookApi {
    /**
     * A null userId leaves the parameter out of the query.
     */
    @GET("collection/audiobooks")
    k_2<PagedResults<Audiobook>> getCollectionAudiobooks(@Query("offset") int offset, @Query("count") int count, @Query("userId") Integer userId);

    @GET("audiobooks/{id}/context")
    k_2<AudiobookContext> getAudiobookContext(@Path("id") int id);

    /**
     * PUT adds and DELETE below removes the audiobook with that id.
     */
    @PUT("collection/audiobooks/{id}")
    k_2<Object> updateCollectionAudiobook(@Path("id") int audiobookId);

    @DELETE("collection/audiobooks/{id}")
    k_2<Object> deleteCollectionAudiobook(@Path("id") int id);
}
