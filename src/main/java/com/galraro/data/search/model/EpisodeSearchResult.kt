/*
 * Holds one podcast episode search hit; as a plain class it gets no generated equals, hashCode or
 * copy.
 */
package com.galraro.data.search.model

import android.content.Context

import com.galraro.data.podcast.model.PodcastHostInfo

class EpisodeSearchResult(
        val id: Int,
        val name: String,
        val image: String,
        val hosts: List<PodcastHostInfo>,
        val score: Float,
        val rights: String,
        val isExplicit: Boolean,
        var enable: Boolean = true
) : SearchResult {

    /**
     * Returns the host names joined by comma and space, or a string resource looked up by id when
     * hosts is empty.
     */
    fun getHostString(context: Context): String =
            if (hosts.isNotEmpty()) hosts.joinToString {
                it.name
            }
            else context.getString(2131953246)

}
