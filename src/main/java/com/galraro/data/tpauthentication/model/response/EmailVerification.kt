package com.galraro.data.tpauthentication.model.response

import G6.b_2

/**
 * A country may be absent, so it stays nullable.
 */
internal data class EmailVerification(

    @field:b_2("EmailAvailable")
    var isAvailable: Boolean,

    @field:b_2("Country")
    var country: String?

)
