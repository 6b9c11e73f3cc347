package com.galraro.data.station.model

import com.galraro.data.ad.model.Advertisement

/** What plays around a station track: the publisher stakkars and the ads. */
data class TrackExtras(
    val stakkars: List<Stakkar>,
    val ads: List<Advertisement>
)
