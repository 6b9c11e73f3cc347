/*
 * Holds one artist search hit as a SearchResult, with optional localised names.
 */
package com.galraro.data.search.model

import com.galraro.data.util.LocalisedString

/**
 * Only enable is mutable; it defaults to true.
 */
data class ArtistSearchResult(
    val id: Int,
    val name: String,
    val localisedName: List<LocalisedString>?,
    val image: String,
    val score: Float,
    val rights: String,
    var enable: Boolean = true
) : SearchResult
