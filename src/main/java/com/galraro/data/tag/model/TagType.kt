package com.galraro.data.tag.model

import com.google.gson.annotations.SerializedName

/**
 * value is the API's tag type name (also the key its cached tags are kept under); isPublic asks the
 * API for public tags only.
 */
enum class TagType(val value: String, val isPublic: Boolean) {
    @SerializedName("Country") COUNTRY("Country", true),
    @SerializedName("TargetTime") TARGET_TIME("TargetTime", true),
    @SerializedName("PrivateGenre") PRIVATE_GENRE("PrivateGenre", false),
    @SerializedName("Deceased") DECEASED("Deceased", true),
    @SerializedName("Genre") GENRE("Genre", true),
    @SerializedName("Users") USERS("Users", true)
}
