package com.galraro.data.tpauthentication.model.request

import com.google.gson.annotations.SerializedName

/**
 * Wire keys come from the SerializedName annotations; any field left unset stays null.
 */
data class TPLoginRequest(
    @SerializedName("FBtoken")
    var token: String? = null,
    @SerializedName("Msisdn")
    var msisdn: String? = null,
    @SerializedName("Email")
    var email: String? = null,
    @SerializedName("CountryCallingCode")
    var countryCode: Int? = null,
    @SerializedName("Password")
    var password:String? = null
)
