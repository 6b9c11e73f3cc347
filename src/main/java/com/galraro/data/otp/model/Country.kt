/*
 * Country entry parsed by Gson: code, name, dial prefix and an optional msisdnLength list.
 */
package com.galraro.data.otp.model

import com.google.gson.annotations.SerializedName

data class Country(val code: String,
                   @SerializedName("name") val countryName: String,
                   @SerializedName("dial_code") val prefix: String,
                   val msisdnLength: List<Int>? = null)
