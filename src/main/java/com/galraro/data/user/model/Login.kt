package com.galraro.data.user.model

import G6.b_2

/**
 * Neither field is checked; any type string is accepted.
 */
data class Login(
    @b_2("Type") var type: String,
    @b_2("Value") var value: String
)
