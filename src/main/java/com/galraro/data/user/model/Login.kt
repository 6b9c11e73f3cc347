/*
 * Pairs a login type with its value, mapped from the JSON Type and Value keys.
 */
package com.galraro.data.user.model

import com.google.gson.annotations.SerializedName

data class Login(
    @SerializedName("Type") var type: String,
    @SerializedName("Value") var value: String
)
