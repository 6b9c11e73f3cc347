/*
 * Holds one live channel search hit, with localised name and image lists; only enable can change
 * after construction.
 */
package com.galraro.data.search.model

import com.galraro.data.util.LocalisedString

data class LiveChannelSearchResult(
        val guid: String,
        val name: List<LocalisedString>,
        val image: List<LocalisedString>,
        val score: Float,
        val rights: String,
        val isExplicit: Boolean,
        var enable: Boolean = true
) : SearchResult
