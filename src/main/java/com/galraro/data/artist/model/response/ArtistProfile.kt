/*
 * Gson fills this model from an artist profile's JSON: identity and image are declared non-null,
 * while content, typed tags and translations are nullable and stay null when missing.
 */
package com.galraro.data.artist.model.response

import com.google.gson.annotations.SerializedName
import com.galraro.data.tag.model.TypedTag
import com.galraro.data.util.LocalisedString

data class ArtistProfile(
    @SerializedName("Identity") var identity: Identity,
    @SerializedName("Image") var image: String,
    @SerializedName("Content") var content: String?,
    @SerializedName("TypedTags") var tags: List<TypedTag>?,
    @SerializedName("Translations") var translations: List<LocalisedString>?
) {
    data class Identity(@SerializedName("ArtistId") var id: Int, @SerializedName("Name") var name: String)
}
