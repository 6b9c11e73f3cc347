package com.galraro.data.authentication.model.response

import com.google.gson.annotations.SerializedName

/** The OAuth token response; expiresIn is in seconds. */
data class AccessToken(
    @SerializedName("access_token")
    val accessToken: String,

    @SerializedName("refresh_token")
    val refreshToken: String?,

    @SerializedName("expires_in")
    val expiresIn: Long
)
