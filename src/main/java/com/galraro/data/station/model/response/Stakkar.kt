/*
 * Gson mirrors the API's nesting here: Publisher only wraps a Profile, and Type is read straight
 * into the model Stakkar's MediaType enum.
 */
package com.galraro.data.station.model.response

import com.galraro.data.station.model.Stakkar.MediaType
import com.galraro.data.util.LocalisedString
import com.google.gson.annotations.SerializedName

/** A stakkar as the API sends it, with the publisher's profile nested. */
class Stakkar(
    @SerializedName("Id") val id: Int,
    @SerializedName("Publisher") val publisher: Publisher,
    @SerializedName("Type") val type: MediaType,
    @SerializedName("Links") val links: List<String>?,
    @SerializedName("BannerUrl") val bannerUrl: String?,
    @SerializedName("BannerImage") val bannerImage: List<LocalisedString>?,
    @SerializedName("HideDialog") val hideDialog: Boolean
) {
    class Publisher(@SerializedName("Profile") val profile: Profile)

    /**
     * Image and name may both be null, so anything that flattens the profile has to handle their
     * absence.
     */
    class Profile(
        @SerializedName("Image") val image: String?,
        @SerializedName("Name") val name: String?
    )
}
