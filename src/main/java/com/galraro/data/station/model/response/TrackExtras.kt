package com.galraro.data.station.model.response

import com.galraro.data.ad.model.response.CampaignAd
import com.galraro.data.station.StakkarMapper
import com.google.gson.annotations.SerializedName

/** The track extras response: active stakkars and the campaign ads with their VAST payloads. */
class TrackExtras(
    @SerializedName("Stakkars") val activeStakkars: List<Stakkar>,
    @SerializedName("CampaignAds") val campaignAds: List<CampaignAd>
) {
    /** The stakkars as the player takes them, each publisher profile flattened by [StakkarMapper]. */
    val stakkars: List<com.galraro.data.station.model.Stakkar>
        get() = activeStakkars.map { StakkarMapper.apply(it) as com.galraro.data.station.model.Stakkar }
}
