/*
 * Read-only Retrofit calls for audiobooks, their chapters and authors. Paged calls take an offset
 * and count window and return PagedResults; single lookups take the id as a path segment.
 */
package com.galraro.data.audiobook;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.audiobook.model.Audiobook;
import com.galraro.data.audiobook.model.AudiobookAuthor;
import com.galraro.data.audiobook.model.AudiobookChapter;
import com.galraro.data.util.PagedResults;

public interface AudiobookApi {
    /**
     * from is sent as a plain query string, next to the paging window.
     */
    @GET("audiobooks/new")
    Single<PagedResults<Audiobook>> getNewAudiobooks(@Query("from") String from, @Query("offset") int offset, @Query("count") int count);

    /**
     * The id comes before the suffix, so this and getAudiobookChapter share the audiobooks/{id}
     * prefix and only the audiobook or audiobook-chapter suffix picks the resource.
     */
    @GET("audiobooks/{audiobookId}/audiobook")
    Single<Audiobook> getAudiobook(@Path("audiobookId") int audiobookId);

    @GET("audiobooks/authors/{audiobookAuthorId}/audiobooks")
    Single<PagedResults<Audiobook>> getAuthorAudiobooks(@Path("audiobookAuthorId") int audiobookAuthorId,
                                                                  @Query("offset") int offset,
                                                                  @Query("count") int count);

    /**
     * sortBy is sent as a plain string; a null value is left out of the query.
     */
    @GET("audiobooks/{audiobookId}/audiobook-chapters")
    Single<PagedResults<AudiobookChapter>> getAudiobookChapters(@Path("audiobookId") int audiobookId,
                                                                               @Query("offset") int offset,
                                                                               @Query("count") int count,
                                                                               @Query("sortBy") String sortBy);

    @GET("audiobooks/authors")
    Single<PagedResults<AudiobookAuthor>> getAudiobookAuthors(@Query("offset") int offset, @Query("count") int count);

    /**
     * The id here is a chapter id even though it sits where getAudiobook puts an audiobook id.
     */
    @GET("audiobooks/{audiobookChapterId}/audiobook-chapter")
    Single<AudiobookChapter> getAudiobookChapter(@Path("audiobookChapterId") int audiobookChapterId);

    /**
     * Returns the author alone; getAuthorAudiobooks adds /audiobooks to page through that author's
     * books.
     */
    @GET("audiobooks/authors/{audiobookAuthorId}")
    Single<AudiobookAuthor> getAudiobookAuthor(@Path("audiobookAuthorId") int audiobookAuthorId);
}
