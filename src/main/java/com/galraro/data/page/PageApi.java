/*
 * Reads a content container by key, or Page lists: a named page's public items, or a country
 * carousel capped by count.
 */
package com.galraro.data.page;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.page.model.ContentContainer;
import com.galraro.data.page.model.Page;

import java.util.List;

public interface PageApi {

  @GET("contents/{key}")
  Single<ContentContainer> getContents(@Path("key") String key);

  /**
   * A null deviceId is omitted from the query; userId and tzOffset are primitives and always sent.
   */
  @GET("pages/{name}/publicitems")
  Single<List<Page>> getPublicItems(@Path("name") String name, @Query("userId") int userId, @Query("deviceId") Integer deviceId, @Query("tzOffset") double tzOffset);

  @GET("pages/carousel-by-country")
  Single<List<Page>> getCarouselByCountry(@Query("count") int count);
}
