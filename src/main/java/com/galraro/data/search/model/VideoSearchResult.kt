/*
 * A video hit in search results. It has the same track fields as a song, except for tempo and
 * thematic.
 */
package com.galraro.data.search.model

import com.galraro.data.artist.model.Artist

/**
 * Always passes null for tempoBpm and thematic to TrackSearchResult. enable defaults to true and,
 * as a var, can be changed after construction.
 */
data class VideoSearchResult(
    override val id: Int,
    override val name: String,
    override val image: String,
    override val artists: List<Artist>,
    override val score: Float,
    override val rights: String,
    override val isExplicit: Boolean,
    override val isBlockchain: Boolean,
    override var enable: Boolean = true
) : TrackSearchResult(
    id = id,
    name = name,
    image = image,
    artists = artists,
    score = score,
    rights = rights,
    isExplicit = isExplicit,
    tempoBpm = null,
    thematic = null,
    isBlockchain = isBlockchain,
    enable = enable
)
