package com.galraro.data.subscription;

import retrofit2.http.Body;
import retrofit2.http.POST;

import Qc.k_2;

import com.galraro.data.subscription.model.request.ProductCode;

/**
 * Purchases post a product code; the response body is left untyped as Object.
 */
interface SubscriptionPurchaseApi {
    @POST("subscription/new/in-app-purchase")
    k_2<Object> purchaseInAppProduct(@Body ProductCode dto);
}
