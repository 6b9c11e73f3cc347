package com.galraro.data.tpauthentication.model.request

import G6.b_2

/**
 * Serialised with the single key "jwtToken" holding the token.
 */
data class TPTrueLoginRequest(
        @b_2("jwtToken")
        var token: String
)
