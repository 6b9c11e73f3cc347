/*
 * Gson-mapped page entry whose title, subtitle and image are lists of localised strings, with
 * subtitle and tile URL also read from alternate key spellings. The companion factory builds a
 * page from a Station, which fills the product slot.
 */
package com.galraro.data.page.model

import com.google.gson.annotations.SerializedName

import com.galraro.data.product.model.Product
import com.galraro.data.station.model.Station
import com.galraro.data.util.LocalisedString

import util.ViewHelpers

data class Page(
    @SerializedName("ObjectType") val type: String?,
    @SerializedName("ObjectId") val itemId: Int,
    @SerializedName("Title") val title: List<LocalisedString>,
    @SerializedName(value = "Subtitle", alternate = ["SubTitle"]) val subtitle: List<LocalisedString>,
    @SerializedName("Image") val image: List<LocalisedString>,
    @SerializedName(value = "TileUrl", alternate = ["TileURL"]) val tileUrl: String?,
    @SerializedName("AndroidAdUnitID") val adUnitId: String? = null,
    @SerializedName("ShowAdToAllUsers") val showAdToAllUsers: Boolean? = null,
    val product: Product? = null
) {
    companion object {
        /**
         * Arguments are positional: type "Station", station name and description as title and
         * subtitle, an empty image list when alternateImage is null, a tile URL joined from the id
         * and "/stations/", and no ad settings.
         */
        fun createFromStation(station: Station) =
            Page(
                "Station",
                station.id,
                station.name,
                station.description,
                station.alternateImage ?: emptyList(),
                ViewHelpers.concat(station.id, "/stations/"),
                null,
                null,
                station
            )
    }
}
