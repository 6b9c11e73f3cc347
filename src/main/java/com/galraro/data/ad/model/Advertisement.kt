/*
 * One ad as read by Gson. Six fields take capitalized JSON keys. vast, isAdMobAd and isAudio have
 * no annotation, so Gson matches them by their own names. CampaignAdMapper overwrites vast, and
 * every field defaults to null or false.
 */
package com.galraro.data.ad.model

import com.google.gson.annotations.SerializedName

class Advertisement(
    @field:SerializedName("Title") val title: String? = null,
    @field:SerializedName("ImpressionUrl") val impressionUrl: String? = null,
    @field:SerializedName("Duration") val duration: String? = null,
    @field:SerializedName("MediaFile") val mediaFile: String? = null,
    @field:SerializedName("Image") val image: String? = null,
    @field:SerializedName("ClickUrl") val clickUrl: String? = null,
    var vast: String? = null,
    var isAdMobAd: Boolean = false,
    var isAudio: Boolean = false
)
