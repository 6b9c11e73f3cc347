/*
 * Holds one cost option parsed by Gson, carrying the full Merchant object beside its id and a
 * LocalisedString list for names.
 */
package com.galraro.data.packages.model.response

import com.google.gson.annotations.SerializedName
import com.galraro.data.util.LocalisedString

/**
 * Cost and merchantCode arrive as strings, whereas PackageRepository takes merchant codes as Int?;
 * AllowShare, MaxSharedUsers and ContentTier are nullable and stay null when missing.
 */
data class PackageCost(
        @SerializedName("CostId") var costId: Int,
        @SerializedName("Currency") var currency: String,
        @SerializedName("Cost") var cost: String,
        @SerializedName("MerchantCode") var merchantCode: String,
        @SerializedName("MerchantId") var merchantId: Int,
        @SerializedName("Merchant") var merchant: Merchant,
        @SerializedName("IsAutoRenew") var isAutoRenew: Boolean,
        @SerializedName("DurationType") var durationType: String,
        @SerializedName("DurationLength") var durationLength: Int,
        @SerializedName("Name") var name: List<LocalisedString>,
        @SerializedName("AllowShare") var allowShare: Boolean?,
        @SerializedName("MaxSharedUsers") var maxSharedUsers: Int?,
        @SerializedName("ContentTier") var contentTier: Int?
)
