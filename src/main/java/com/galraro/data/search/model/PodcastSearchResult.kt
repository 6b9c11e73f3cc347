/*
 * Holds one podcast search hit and builds a display line from its hosts.
 */
package com.galraro.data.search.model

import android.content.Context
import com.galraro.R
import com.galraro.data.podcast.model.PodcastHostInfo

data class PodcastSearchResult(
        val id: Int,
        val name: String,
        val image: String?,
        val hosts: List<PodcastHostInfo>,
        val score: Float,
        val rights: String,
        val isExplicit: Boolean,
        var enable: Boolean = true
) : SearchResult {

    /**
     * Joins host names with the default comma-space separator; an empty host list gives the
     * various string resource instead.
     */
    fun getHostString(context: Context) = if (hosts.isNotEmpty())
        hosts.joinToString(transform = { it.name })
    else
        context.getString(R.string.various)
}
