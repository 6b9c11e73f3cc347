/*
 * Fetches activity feeds as a Single list of FeedItem, for the current user or a given id, sending
 * language as a header.
 */
package com.galraro.data.feed;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.feed.model.response.FeedItem;

import java.util.List;

public interface FeedApi {

  /**
   * Retrofit leaves a null count out of the query string.
   */
  @GET("users/me/activity")
  Single<List<FeedItem>> getMyFeed(@Header("Language") String language, @Query("count") Integer count);

  @GET("users/{id}/activity")
  Single<List<FeedItem>> getUserFeed(@Header("Language") String language, @Path("id") String id);
}
