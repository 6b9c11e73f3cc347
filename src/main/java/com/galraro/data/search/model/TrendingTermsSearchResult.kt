/*
 * A trending search term offered as a search hit, holding only its text.
 */
package com.galraro.data.search.model

data class TrendingTermsSearchResult(
    val value: String
) : SearchResult
