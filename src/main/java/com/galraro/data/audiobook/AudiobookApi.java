package com.galraro.data.audiobook;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import Qc.k_2;

import com.galraro.data.audiobook.model.Audiobook;
import com.galraro.data.audiobook.model.AudiobookAuthor;
import com.galraro.data.audiobook.model.AudiobookChapter;
import com.galraro.data.util.PagedResults;

/**
 * Retrofit service for audiobooks, authors and chapters.
 */
interface AudiobookApi {
    /**
     * from is sent as a string query value next to the paging values.
     */
    @GET("audiobooks/new")
    k_2<PagedResults<Audiobook>> getNewAudiobooks(@Query("from") String from, @Query("offset") int offset, @Query("count") int count);

    @GET("audiobooks/{audiobookId}/audiobook")
    k_2<Audiobook> getAudiobook(@Path("audiobookId") int audiobookId);

    @GET("audiobooks/authors/{audiobookAuthorId}/audiobooks")
    k_2<PagedResults<Audiobook>> getAuthorAudiobooks(@Path("audiobookAuthorId") int audiobookAuthorId,
                                                                  @Query("offset") int offset,
                                                                  @Query("count") int count);

    /**
     * sortBy is sent as given; a null value is left out by Retrofit.
     */
    @GET("audiobooks/{audiobookId}/audiobook-chapters")
    k_2<PagedResults<AudiobookChapter>> getAudiobookChapters(@Path("audiobookId") int audiobookId,
                                                                               @Query("offset") int offset,
                                                                               @Query("count") int count,
                                                                               @Query("sortBy") String sortBy);

    @GET("audiobooks/authors")
    k_2<PagedResults<AudiobookAuthor>> getAudiobookAuthors(@Query("offset") int offset, @Query("count") int count);

    /**
     * The path segment here holds a chapter id, although it sits under "audiobooks/".
     */
    @GET("audiobooks/{audiobookChapterId}/audiobook-chapter")
    k_2<AudiobookChapter> getAudiobookChapter(@Path("audiobookChapterId") int audiobookChapterId);

    @GET("audiobooks/authors/{audiobookAuthorId}")
    k_2<AudiobookAuthor> getAudiobookAuthor(@Path("audiobookAuthorId") int audiobookAuthorId);
}
