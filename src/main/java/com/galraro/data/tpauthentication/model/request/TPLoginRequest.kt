package com.galraro.data.tpauthentication.model.request

import G6.b_2

/**
 * Wire keys come from the b_2 annotations; any field left unset stays null.
 */
data class TPLoginRequest(
    @b_2("FBtoken")
    var token: String? = null,
    @b_2("Msisdn")
    var msisdn: String? = null,
    @b_2("Email")
    var email: String? = null,
    @b_2("CountryCallingCode")
    var countryCode: Int? = null,
    @b_2("Password")
    var password:String? = null
)
