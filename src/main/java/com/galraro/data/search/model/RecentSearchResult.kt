package com.galraro.data.search.model

/**
 * Holder class for recent search value
 */
data class RecentSearchResult(
    val value: String
) : SearchResult
