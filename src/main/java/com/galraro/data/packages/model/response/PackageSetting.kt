package com.galraro.data.packages.model.response

import com.google.gson.annotations.SerializedName

/**
 * Package setting response.
 */
data class PackageSetting(

        @SerializedName("SmsDescriptionKey")
        var smsDescriptionKey: String?,

        @SerializedName("SmsDestination")
        var smsDestination: String?,

        @SerializedName("SmsText")
        var smsText: String?,

        @SerializedName("PackageDescriptionKey")
        var packageDescriptionKey: String?,

        @SerializedName("CGHtmlRequired")
        var useWebviewConsent: Boolean = false,

        @SerializedName("CGHtmlWifiAllowed")
        var allowWifiConsent: Boolean = false,

        @SerializedName("ShowPrices")
        var showPrices: Boolean = true,

        @SerializedName("AllowSinglePayment")
        var singlePayment: Boolean = false,

        @SerializedName("DisplaySubTerms")
        var displaySubTerms: Boolean = false
)
