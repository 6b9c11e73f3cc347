package com.galraro.data.artist.model

import com.google.gson.annotations.SerializedName

/** How often an artist's tracks were played, over all users. */
data class ArtistPlayCount(
    @SerializedName("GlobalTotal") var globalTotal: Int
)
