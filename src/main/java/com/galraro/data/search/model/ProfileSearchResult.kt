/*
 * Holds one matched profile as a search result; its mutable enable flag starts true.
 */
package com.galraro.data.search.model

data class ProfileSearchResult(
    val id: Int,
    val name: String,
    val image: String?,
    val isVerified: Boolean,
    val rights: String,
    var enable: Boolean = true
) : SearchResult
