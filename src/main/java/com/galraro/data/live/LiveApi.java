package com.galraro.data.live;

import retrofit2.http.GET;
import retrofit2.http.Path;

import Qc.k_2;

import com.galraro.data.live.model.LiveChannel;
import com.galraro.data.live.model.LiveShow;

import java.util.List;

/**
 * Live channel service; ids are strings here while most other services use int ids.
 */
interface LiveApi {

  @GET("live-channels/{id}/shows")
  k_2<List<LiveShow>> getShows(@Path("id") String id);

  @GET("live-channels/{id}")
  k_2<LiveChannel> getChannel(@Path("id") String id);

  @GET("live-channels/{id}/show")
  k_2<LiveShow> getShow(@Path("id") String id);
}
