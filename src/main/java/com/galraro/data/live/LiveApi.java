/*
 * Retrofit service for live channels; each call takes the channel id string as its path value.
 */
package com.galraro.data.live;

import retrofit2.http.GET;
import retrofit2.http.Path;

import io.reactivex.Single;

import com.galraro.data.live.model.LiveChannel;
import com.galraro.data.live.model.LiveShow;

import java.util.List;

public interface LiveApi {

  @GET("live-channels/{id}/shows")
  Single<List<LiveShow>> getShows(@Path("id") String id);

  @GET("live-channels/{id}")
  Single<LiveChannel> getChannel(@Path("id") String id);

  /**
   * The path ends in singular show, unlike getShows, and yields one LiveShow rather than a list.
   */
  @GET("live-channels/{id}/show")
  Single<LiveShow> getShow(@Path("id") String id);
}
