/*
 * Request body for a forgotten password: the account's email and the language.
 */
package com.galraro.data.user.model.request

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("Email") val email: String?,
    @SerializedName("Language") val language: String
)
