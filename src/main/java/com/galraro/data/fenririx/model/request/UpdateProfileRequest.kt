/*
 * Carries a profile's name and optional birth year under fixed Gson JSON keys.
 */
package com.galraro.data.fenririx.model.request

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(
    @SerializedName("Name")
    val name: String,
    @SerializedName("BirthYear")
    val birthYear: Int?
)
