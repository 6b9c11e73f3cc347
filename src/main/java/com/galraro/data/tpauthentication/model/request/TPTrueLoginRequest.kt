/*
 * Carries one token, serialised under the key "jwtToken".
 */
package com.galraro.data.tpauthentication.model.request

import com.google.gson.annotations.SerializedName

data class TPTrueLoginRequest(
        @SerializedName("jwtToken")
        var token: String
)
