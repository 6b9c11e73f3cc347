package com.galraro.data.packages.model.response

import G6.b_2

/**
 * Package setting response.
 */
data class PackageSetting(

        @b_2("SmsDescriptionKey")
        var smsDescriptionKey: String?,

        @b_2("SmsDestination")
        var smsDestination: String?,

        @b_2("SmsText")
        var smsText: String?,

        @b_2("PackageDescriptionKey")
        var packageDescriptionKey: String?,

        @b_2("CGHtmlRequired")
        var useWebviewConsent: Boolean = false,

        @b_2("CGHtmlWifiAllowed")
        var allowWifiConsent: Boolean = false,

        @b_2("ShowPrices")
        var showPrices: Boolean = true,

        @b_2("AllowSinglePayment")
        var singlePayment: Boolean = false,

        @b_2("DisplaySubTerms")
        var displaySubTerms: Boolean = false
)
