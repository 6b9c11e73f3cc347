/*
 * Gson maps an artist's JSON keys ArtistId and Name onto id and name.
 */
package com.galraro.data.search.model.response

import com.google.gson.annotations.SerializedName

data class ElasticArtistInfo (
        @SerializedName("ArtistId")
        var id: Int,
        @SerializedName("Name")
        var name: String?
)
