package com.galraro.data.authentication.model.response

import com.google.gson.annotations.SerializedName

/** The error body of a rejected OAuth request. */
data class OAuthError(
    @SerializedName("error") val errorCode: String?,
    @SerializedName("error_description") val errorDescription: String?,
)
