package com.galraro.data.ad.model

import G6.b_2

/**
 * The annotated fields come from the API response; vast and isAdMobAd are not annotated and are
 * set by client code.
 */
class Advertisement(
    @field:b_2("Title") val title: String? = null,
    @field:b_2("ImpressionUrl") val impressionUrl: String? = null,
    @field:b_2("Duration") val duration: String? = null,
    @field:b_2("MediaFile") val mediaFile: String? = null,
    @field:b_2("Image") val image: String? = null,
    @field:b_2("ClickUrl") val clickUrl: String? = null,
    var vast: String? = null,
    var isAdMobAd: Boolean = false
)
