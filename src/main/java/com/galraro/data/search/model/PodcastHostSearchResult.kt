/*
 * Holds one podcast host search hit, with plain-string name and image.
 */
package com.galraro.data.search.model

class PodcastHostSearchResult(
        val id: Int,
        val name: String,
        val image: String,
        val score: Float,
        val rights: String,
        var enable: Boolean = true
) : SearchResult
