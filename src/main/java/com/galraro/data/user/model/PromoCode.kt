package com.galraro.data.user.model

import G6.b_2

/**
 * Holds only the action string; nothing here validates it.
 */
data class PromoCode(
        @b_2("Action")
        var action: String
)
