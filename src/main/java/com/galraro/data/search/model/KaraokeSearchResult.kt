/*
 * Represents a karaoke hit as a TrackSearchResult, overriding every constructor property and
 * forwarding each value to the parent constructor.
 */
package com.galraro.data.search.model

import com.galraro.data.artist.model.Artist

/**
 * Overriding requires the parent's properties to be open; isBlockchain and enable are passed to it
 * by name.
 */
data class KaraokeSearchResult (
        override val id: Int,
        override val name: String,
        override val image: String,
        override val artists: List<Artist>,
        override val score: Float,
        override val rights: String,
        override val isExplicit: Boolean,
        override val isBlockchain: Boolean,
        override var enable: Boolean = true
) : TrackSearchResult(id, name, image, artists, score, rights, isExplicit, isBlockchain = isBlockchain, enable = enable)
