/*
 * Wraps the Action string of a promo code, read from the JSON Action key.
 */
package com.galraro.data.user.model

import com.google.gson.annotations.SerializedName

data class PromoCode(
        @SerializedName("Action")
        var action: String
)
