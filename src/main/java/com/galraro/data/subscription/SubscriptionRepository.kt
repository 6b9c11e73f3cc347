package com.galraro.data.subscription

import retrofit2.Retrofit
import io.reactivex.Single
import app.analytics.AnalyticsTracker
import com.galraro.data.subscription.model.request.ProductCode

/**
 * The scheduler parameter is not stored or used here.
 */
class SubscriptionRepository(retrofit: Retrofit, scheduler: AnalyticsTracker) {

  private val api: SubscriptionPurchaseApi = retrofit.create(SubscriptionPurchaseApi::class.java)

  /**
   * Fetches a single API subscription for a given [productCode].
   * @param productCode Product code for which to return the subscription for.
   * @return A stream relaying the result of the request.
   * */

  fun fetchSubscription(productCode: String): Single<*> {
    // The product code is wrapped so it is serialized under the "ProductCode" key.
    val request = ProductCode(productCode)
    return api.purchaseInAppProduct(request)

  }
}
