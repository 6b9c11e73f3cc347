/*
 * Holds one audiobook search hit and builds a display string from its author names.
 */
package com.galraro.data.search.model

import android.content.Context

import com.galraro.data.audiobook.model.AudiobookAuthor

data class AudiobookSearchResult(
    val id: Int,
    val name: String,
    val image: String,
    val authors: List<AudiobookAuthor>,
    val score: Float,
    val rights: String,
    val isExplicit: Boolean,
    var enable: Boolean = true
) : SearchResult {

    /**
     * Joins the author names with the default comma-and-space separator; an empty list returns a
     * string resource looked up by id instead.
     */
    fun getAuthorString(context: Context): String =
        if (authors.isNotEmpty()) authors.joinToString { it.name }
        else context.getString(2131953245)
}
