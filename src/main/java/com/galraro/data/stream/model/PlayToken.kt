/*
 * Gson fills the token from the JSON field named Token.
 */
package com.galraro.data.stream.model

import com.google.gson.annotations.SerializedName

data class PlayToken(@SerializedName("Token") var token: String)
