/*
 * Builds a PackageApi client from the supplied Retrofit and exposes methods that each forward to
 * one API call, returning its result as is. The two cost methods fix the first API argument to
 * "premium".
 */
package com.galraro.data.packages

import android.content.Context
import retrofit2.Retrofit

class PackageRepository(context: Context, retrofit: Retrofit) {

    /**
     * Created once at construction; every method below calls through this instance.
     */
    val api: PackageApi = retrofit.create(PackageApi::class.java)

    fun getSettings() = api.getSettings()

    fun getActivePackages() = api.getTerms()

    fun getConsentGateway(packageId: Int) = api.getConsentGateway(packageId)

    fun saveSetting(key: String, keyId: Int, merchantCode: Int?, autoRenew: Boolean, serialNumber: String?) =
            api.purchase(key, keyId, merchantCode, autoRenew, serialNumber)

    fun getPackage(packageId: Int) = api.getPackageCosts("premium", packageId)

    fun getPremiumCosts(packageId: Int, merchantCode: Int?, autoRenew: Boolean) =
            api.purchaseResult("premium", packageId, merchantCode, autoRenew)

    fun getTransaction(transactionId: String) = api.checkSubscriptionStatus(transactionId)

    fun getMerchants() = api.requestCancelSubscription()
}
