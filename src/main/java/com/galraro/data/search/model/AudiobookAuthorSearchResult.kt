/*
 * Holds one audiobook author search hit; enable is mutable and defaults to true.
 */
package com.galraro.data.search.model

data class AudiobookAuthorSearchResult(
    val id: Int,
    val name: String,
    val image: String,
    val score: Float,
    val rights: String,
    val isExplicit: Boolean,
    var enable: Boolean = true
) : SearchResult
