package com.galraro.data.station.model.response

import com.galraro.data.ad.model.response.CampaignAd
import com.galraro.data.station.model.Stakkar
import com.google.gson.annotations.SerializedName

/** The track extras response: active stakkars and the campaign ads with their VAST payloads. */
class TrackExtras(
    @SerializedName("Stakkars") val stakkars: List<Stakkar>,
    @SerializedName("CampaignAds") val campaignAds: List<CampaignAd>
)
