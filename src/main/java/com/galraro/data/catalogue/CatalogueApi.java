package com.galraro.data.catalogue;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.Single;

import java.util.List;

/**
 * Retrofit service for catalogue checks; each call returns the wrapper type Single around the parsed
 * response body.
 */
public interface CatalogueApi {

  /**
   * The type path segment is free text, so callers must pass the server's spelling, such as a
   * CatalogueType value.
   */
  @POST("catalogue/{type}/validate")
  Single<List<Integer>> validateCatalogue(@Path("type") String type, @Body List<Integer> ids);
}
