package com.galraro.data.user.model.request

import com.google.gson.annotations.SerializedName

/** A login with a name and password; primaryUserId is set when a family sub-profile logs in. */
data class UsernamePasswordType(
    @SerializedName("Username") val username: String,
    @SerializedName("Password") val password: String,
    @SerializedName("Type") val type: String,
    @SerializedName("PrimaryUserId") val primaryUserId: Int? = null
)
