package com.galraro.data.user.model

import com.google.gson.annotations.SerializedName

/** type is the value the user's gender field holds and the API takes. */
enum class Gender(val type: String) {
    @SerializedName("Unspecified") UNSPECIFIED("Unspecified"),
    @SerializedName("Female") FEMALE("Female"),
    @SerializedName("Male") MALE("Male")
}
