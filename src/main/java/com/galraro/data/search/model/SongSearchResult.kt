/*
 * A song hit in search results. Every constructor value overrides a TrackSearchResult property and
 * is also passed up to that constructor unchanged.
 */
package com.galraro.data.search.model

import com.galraro.data.artist.model.Artist

/**
 * tempoBpm and thematic default to null and enable defaults to true, so callers only supply the
 * core track fields.
 */
data class SongSearchResult(
    override val id: Int,
    override val name: String,
    override val image: String,
    override val artists: List<Artist>,
    override val score: Float,
    override val rights: String,
    override val isExplicit: Boolean,
    override val tempoBpm: Int? = null,
    override val thematic: String? = null,
    override var isBlockchain: Boolean,
    override var enable: Boolean = true
) : TrackSearchResult(
    id, name, image, artists, score, rights, isExplicit, tempoBpm, thematic, isBlockchain, enable
)
