/*
 * Gson reads one rights entry from JSON keys Group, Country and CountryName; every field is
 * nullable.
 */
package com.galraro.data.search.model.response

import com.google.gson.annotations.SerializedName

data class ElasticRight(
        @SerializedName("Group")
        var group: String?,
        @SerializedName("Country")
        var country: String?,
        @SerializedName("CountryName")
        var countryName: String?
)
