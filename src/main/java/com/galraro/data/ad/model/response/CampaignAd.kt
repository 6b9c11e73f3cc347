/*
 * Gson response holding an Advertisement under VastObject and the raw VastData string beside it.
 */
package com.galraro.data.ad.model.response

import com.google.gson.annotations.SerializedName
import com.galraro.data.ad.model.Advertisement

data class CampaignAd(
    @SerializedName("VastObject") val ad: Advertisement,
    @SerializedName("VastData") val xml: String
)
