/*
 * Gson model of one translation entry: a key, whether its text may contain HTML, and its localised
 * values.
 */
package com.galraro.data.translation.model

import com.google.gson.annotations.SerializedName
import com.galraro.data.util.LocalisedString

data class Translation(
        @SerializedName("Key")
        var key: String,

        @SerializedName("HtmlEnabled")
        var htmlEnabled: Boolean,

        @SerializedName("Values")
        var values: List<LocalisedString>
)
