/*
 * Gson maps CGUrl, SuccessRedirectUrl and FailureRedirectUrl into a consent URL plus success and
 * failure redirect URLs.
 */
package com.galraro.data.packages.model.response

import com.google.gson.annotations.SerializedName

data class ConsentGateway(
        @SerializedName("CGUrl") var consentUrl: String,
        @SerializedName("SuccessRedirectUrl") var successUrl: String,
        @SerializedName("FailureRedirectUrl") var failureUrl: String)
