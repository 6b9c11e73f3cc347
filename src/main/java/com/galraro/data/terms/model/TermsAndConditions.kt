package com.galraro.data.terms.model

import G6.b_2
import com.galraro.data.util.LocalisedString

/**
 * Serialised field names are "IsLatest" and "Terms", set by the b_2 annotations.
 */
data class TermsAndConditions(
    @b_2("IsLatest")
    var isLatest: Boolean,
    @b_2("Terms")
    var terms: LocalisedString
)
