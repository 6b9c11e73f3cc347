/*
 * Retrofit service for package pricing, purchase, terms, settings and subscription checks.
 * Purchase is declared twice on the same endpoint: purchase adds an otp query value and yields the
 * parsed cost, failing the Single on an HTTP error status, while purchaseResult wraps the reply in
 * Response.
 */
package com.galraro.data.packages;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.packages.model.response.ConsentGateway;
import com.galraro.data.packages.model.response.PackageCost;
import com.galraro.data.packages.model.response.PackageSetting;
import com.galraro.data.packages.model.response.PurchaseCost;
import com.galraro.data.util.LocalisedString;

import java.util.List;

public interface PackageApi {

  @GET("packages/{key}/costs")
  Single<List<PackageCost>> getPackageCosts(@Path("key") String platform, @Query("applicationId") int appId);

  @GET("packages/checksubscriptionstatus")
  Single<Object> checkSubscriptionStatus(@Query("transactionId") String pendingSubscriptionGuid);

  /**
   * deviceId and otp are reference types, so passing null drops them from the query, while costId
   * and singlePayment are primitives and always sent.
   */
  @POST("packages/{key}/purchasecost/{costId}")
  Single<PurchaseCost> purchase(
      @Path("key") String key,
      @Path("costId") int costId,
      @Query("deviceId") Integer deviceId,
      @Query("singlePayment") boolean singlePayment,
      @Query("otp") String otp);

  /**
   * With Response, a non-2xx status reaches the caller as a value whose code and error body can be
   * read, instead of failing the Single.
   */
  @POST("packages/{key}/purchasecost/{costId}")
  Single<Response<PurchaseCost>> purchaseResult(@Path("key") String key, @Path("costId") int costId,
      @Query("deviceId") Integer deviceId, @Query("singlePayment") boolean singlePayment);

  @GET("packages/terms")
  Single<List<LocalisedString>> getTerms();

  @GET("packages/requestcancelsubscription")
  Single<Object> requestCancelSubscription();

  @GET("packages/consentgateway/{costId}")
  Single<ConsentGateway> getConsentGateway(@Path("costId") int appId);

  @GET("packages/settings")
  Single<PackageSetting> getSettings();
}
