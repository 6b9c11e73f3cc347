package com.galraro.data.terms.model

import com.google.gson.annotations.SerializedName
import com.galraro.data.util.LocalisedString

/**
 * Serialised field names are "IsLatest" and "Terms", set by the SerializedName annotations.
 */
data class TermsAndConditions(
    @SerializedName("IsLatest")
    var isLatest: Boolean,
    @SerializedName("Terms")
    var terms: LocalisedString
)
