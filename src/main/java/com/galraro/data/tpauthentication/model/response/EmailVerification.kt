/*
 * Gson fills isAvailable from the EmailAvailable field and the nullable country from Country.
 */
package com.galraro.data.tpauthentication.model.response

import com.google.gson.annotations.SerializedName

internal data class EmailVerification(

    @field:SerializedName("EmailAvailable")
    var isAvailable: Boolean,

    @field:SerializedName("Country")
    var country: String?

)
