/*
 * Retrofit interface that posts a product code as the JSON body to start an in-app subscription
 * purchase, leaving the reply untyped.
 */
package com.galraro.data.subscription;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Single;

import com.galraro.data.subscription.model.request.ProductCode;

interface SubscriptionPurchaseApi {
    @POST("subscription/new/in-app-purchase")
    Single<Object> purchaseInAppProduct(@Body ProductCode dto);
}
