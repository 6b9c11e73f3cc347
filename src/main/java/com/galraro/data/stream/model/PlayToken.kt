package com.galraro.data.stream.model

import G6.b_2

/**
 * Token is mutable so it can be replaced without building a new instance.
 */
data class PlayToken(@b_2("Token") var token: String)
