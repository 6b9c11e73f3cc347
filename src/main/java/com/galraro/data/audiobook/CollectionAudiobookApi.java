/*
 * Retrofit calls for the user's audiobook collection: a paged list, one audiobook's context, and
 * adding or removing an audiobook by id.
 */
package com.galraro.data.audiobook;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.audiobook.model.Audiobook;
import com.galraro.data.audiobook.model.response.AudiobookContext;
import com.galraro.data.util.PagedResults;

public interface CollectionAudiobookApi {
    /**
     * userId is boxed so it can be null, in which case Retrofit leaves it out of the query.
     */
    @GET("collection/audiobooks")
    Single<PagedResults<Audiobook>> getCollectionAudiobooks(@Query("offset") int offset, @Query("count") int count, @Query("userId") Integer userId);

    @GET("audiobooks/{id}/context")
    Single<AudiobookContext> getAudiobookContext(@Path("id") int id);

    @PUT("collection/audiobooks/{id}")
    Single<Object> updateCollectionAudiobook(@Path("id") int audiobookId);

    @DELETE("collection/audiobooks/{id}")
    Single<Object> deleteCollectionAudiobook(@Path("id") int id);
}
